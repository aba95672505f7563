/*
 * Stores and reads WeightRecord rows in the weight_records table of a Room database. On write, the
 * LocalDate date becomes text through IsoDateKt.dateToString, and on read it is parsed back with
 * IsoDateKt.stringToDate. The constructor builds three statement adapters that the suspend write
 * methods run inside a transaction: one inserts or replaces, one deletes by id, and one updates by
 * id. Reads come in two shapes: Flow methods reuse one bound statement and re-query on each table
 * change, while Continuation methods query once and release their statement straight away.
 */
package com.sollalix.app.data.dao;

import kotlinx.coroutines.flow.Flow;

import app.util.IsoDateKt;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import com.sollalix.app.data.entity.WeightRecord;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

/**
 * Implements WeightRecordDao over the weight_records table. Every write runs inside its own
 * transaction through CoroutinesRoom.execute. Each Flow method re-runs its query whenever
 * weight_records is reported as changed, and each one-shot method runs its query exactly once.
 */
public final class WeightRecordDao_Impl implements WeightRecordDao {
    /**
     * The single database handle behind every adapter, transaction and query; its invalidation
     * tracker is what wakes the Flow methods after a write to weight_records.
     */
    private final RoomDatabase db;

    /**
     * Used only by insert; it prepares the INSERT OR REPLACE statement from createQuery and fills
     * its seven placeholders through bind.
     */
    private final EntityInsertionAdapter<WeightRecord> __insertionAdapterOfWeightRecord;

    /**
     * Used only by delete; its statement binds just the id, so every other field of the passed
     * record is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<WeightRecord> __deletionAdapterOfWeightRecord;

    /**
     * Used only by update; the row to change is chosen by the record's id, and all seven columns
     * are overwritten from the record.
     */
    private final EntityDeletionOrUpdateAdapter<WeightRecord> __updateAdapterOfWeightRecord;

    /**
     * All three adapters are created against the same database, so every write goes through that
     * database's connection and its invalidation tracker.
     */
    public WeightRecordDao_Impl(final RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfWeightRecord = new EntityInsertionAdapter<WeightRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL when the bound id is 0, which makes SQLite pick a fresh
                // rowid. For example, a record with id 0 gets the next free id, while a record
                // with id 7 keeps id 7. OR REPLACE then deletes any row that conflicts on a unique
                // key before inserting, so re-inserting a known id overwrites that row instead of
                // failing.
                return "INSERT OR REPLACE INTO `weight_records` (`id`,`date`,`weightKg`,`tags`,`note`,`recordTime`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final WeightRecord entity) {
                // Placeholder positions 1 to 7 follow the column list in createQuery, so any
                // change to that list needs the same change here.
                statement.bindLong(1, entity.getId());
                // The date is stored as the text from IsoDateKt.dateToString. Every query that
                // filters on date binds its argument through the same function, so equality and
                // range tests compare like with like.
                final String _tmp = IsoDateKt.dateToString(entity.getDate());
                statement.bindString(2, _tmp);
                statement.bindDouble(3, entity.getWeightKg());
                // Tags, note and recordTime go through bindString, which on Android rejects a null
                // value with an exception, so these fields must be non-null when written.
                statement.bindString(4, entity.getTags());
                statement.bindString(5, entity.getNote());
                statement.bindString(6, entity.getRecordTime());
                // updatedAt is stored as an integer exactly as the entity holds it; nothing here
                // sets or changes it.
                statement.bindLong(7, entity.getUpdatedAt());
            }
        };
        // The deletion adapter's handle runs the DELETE once per record and reports how many rows
        // it affected.
        this.__deletionAdapterOfWeightRecord = new EntityDeletionOrUpdateAdapter<WeightRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `weight_records` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final WeightRecord entity) {
                // Only the id is bound, so a record whose id matches no row deletes nothing and
                // raises no error.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfWeightRecord = new EntityDeletionOrUpdateAdapter<WeightRecord>(__db) {
            @Override
            public String createQuery() {
                // The WHERE id picks the row, and SET id is given the same id again, so the key
                // does not change. OR ABORT makes a constraint violation undo this statement and
                // throw, which in turn skips setTransactionSuccessful in update.
                return "UPDATE OR ABORT `weight_records` SET `id` = ?,`date` = ?,`weightKg` = ?,`tags` = ?,`note` = ?,`recordTime` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final WeightRecord entity) {
                statement.bindLong(1, entity.getId());
                final String _tmp = IsoDateKt.dateToString(entity.getDate());
                statement.bindString(2, _tmp);
                statement.bindDouble(3, entity.getWeightKg());
                statement.bindString(4, entity.getTags());
                statement.bindString(5, entity.getNote());
                statement.bindString(6, entity.getRecordTime());
                statement.bindLong(7, entity.getUpdatedAt());
                // Parameter 8 is the WHERE key; it takes the same value as parameter 1, so an
                // update never moves a row to another id.
                statement.bindLong(8, entity.getId());
            }
        };
    }

    /**
     * Writes one record and resolves to the row id from insertAndReturnId. For a record with id 0
     * that is the newly assigned id; for a nonzero id it is that id. The true flag passed to
     * CoroutinesRoom.execute marks the work as transactional.
     */
    @Override
    public Object insert(final WeightRecord record,
            final Continuation<? super Long> $completion) {
        // The returned Object is either the Long result or a suspension marker, following the
        // Continuation-passing convention. The Callable body runs wherever CoroutinesRoom.execute
        // schedules it.
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final RoomDatabase _db = db;
                // assertNotMainThread throws when it runs on the main thread, unless the database
                // was built to allow main-thread queries.
                _db.assertNotMainThread();
                _db.assertNotMainThread();
                // Invalidation triggers are brought in sync with the current observers before the
                // transaction opens. This lets the write reach active Flow queries on
                // weight_records.
                final SupportSQLiteDatabase _writable = _db.getOpenHelper().getWritableDatabase();
                _db.getInvalidationTracker().syncTriggers$room_runtime_release(_writable);
                // Non-exclusive transaction when write-ahead logging is enabled
                if (_writable.isWriteAheadLoggingEnabled()) {
                    _writable.beginTransactionNonExclusive();
                } else {
                    _writable.beginTransaction();
                }
                final Long _result;
                try {
                    _result = __insertionAdapterOfWeightRecord.insertAndReturnId(record);
                    // A transaction is committed only if it is marked successful before
                    // endTransaction. If insertAndReturnId throws, this line is skipped and the
                    // finally block rolls the insert back.
                    db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                } finally {
                    // endTransaction runs on both the normal and the exception path, so no
                    // transaction stays open after a failed insert.
                    db.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    /**
     * Removes the row whose id equals record.getId(); the affected-row count from handle is not
     * passed back to the caller.
     */
    @Override
    public Object delete(final WeightRecord record,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final RoomDatabase _db = db;
                _db.assertNotMainThread();
                _db.assertNotMainThread();
                final SupportSQLiteDatabase _writable = _db.getOpenHelper().getWritableDatabase();
                // Triggers are synced before the write so observers of weight_records learn of the
                // deletion.
                _db.getInvalidationTracker().syncTriggers$room_runtime_release(_writable);
                // Non-exclusive transaction when write-ahead logging is enabled
                if (_writable.isWriteAheadLoggingEnabled()) {
                    _writable.beginTransactionNonExclusive();
                } else {
                    _writable.beginTransaction();
                }
                try {
                    // handle runs the DELETE bound with this record's id inside the transaction
                    // opened above.
                    __deletionAdapterOfWeightRecord.handle(record);
                    db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    // Unit is returned from inside try. The finally block still runs
                    // endTransaction after the return value is computed, so the commit happens
                    // before the coroutine resumes.
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Rewrites every column of the row that has the record's id. If no row has that id the
     * statement changes nothing, and the method still completes normally.
     */
    @Override
    public Object update(final WeightRecord record,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final RoomDatabase _db = db;
                _db.assertNotMainThread();
                _db.assertNotMainThread();
                final SupportSQLiteDatabase _writable = _db.getOpenHelper().getWritableDatabase();
                _db.getInvalidationTracker().syncTriggers$room_runtime_release(_writable);
                // Non-exclusive transaction when write-ahead logging is enabled
                if (_writable.isWriteAheadLoggingEnabled()) {
                    _writable.beginTransactionNonExclusive();
                } else {
                    _writable.beginTransaction();
                }
                try {
                    // An OR ABORT failure throws out of handle. That skips the success mark, and
                    // endTransaction in finally then rolls the update back.
                    __updateAdapterOfWeightRecord.handle(record);
                    db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Emits the whole table with the newest date first, then emits again after each change to
     * weight_records. The SQL sets no order for rows that share a date.
     */
    @Override
    public Flow<List<WeightRecord>> getAllRecords() {
        final String _sql = "SELECT * FROM weight_records ORDER BY date DESC";
        // The second argument to acquire is the number of bind parameters, here 0. The acquired
        // statement is shared by every re-run of the callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query is not wrapped in a transaction. The table array lists the tables
        // whose invalidation re-runs the callable and emits a fresh list.
        return CoroutinesRoom.createFlow(db, false, new String[] {"weight_records"}, new Callable<List<WeightRecord>>() {
            @Override
            public List<WeightRecord> call() throws Exception {
                // A null cancellation signal is passed because a Flow re-run is stopped by
                // cancelling the collecting coroutine, not by a signal.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Columns are found by name, so the order of columns from SELECT * does not
                    // matter; a missing column makes getColumnIndexOrThrow throw instead of
                    // reading a wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // never null.
                    final List<WeightRecord> _result = new ArrayList<WeightRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WeightRecord _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final LocalDate _tmpDate;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDate);
                        // The stored text is parsed back with the counterpart of the dateToString
                        // used when writing, so a record read back carries the same LocalDate it
                        // was saved with.
                        _tmpDate = IsoDateKt.stringToDate(_tmp);
                        final double _tmpWeightKg;
                        _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
                        final String _tmpTags;
                        _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final String _tmpRecordTime;
                        _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Constructor arguments follow the order id, date, weightKg, tags, note,
                        // recordTime, updatedAt, which matches the bind order used by the
                        // adapters.
                        _item = new WeightRecord(_tmpId,_tmpDate,_tmpWeightKg,_tmpTags,_tmpNote,_tmpRecordTime,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, but the statement is not, because the
                    // next invalidation runs the same callable again.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The shared statement goes back to Room's pool only when this callable is
                // finalized, that is, after the Flow no longer holds it.
                _statement.release();
            }
        });
    }

    /**
     * Reads the table once, ordered by ascending id rather than by date. Because the id ends up as
     * the highest rowid for each new insert, this usually follows insertion order.
     */
    @Override
    public Object getAllRecordsOnce(
            final Continuation<? super List<WeightRecord>> $completion) {
        final String _sql = "SELECT * FROM weight_records ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This signal is handed to CoroutinesRoom.execute together with the continuation, which lets the
        // query be cancelled along with the caller.
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, __cancellationSignal, new Callable<List<WeightRecord>>() {
            @Override
            public List<WeightRecord> call() throws Exception {
                // The cancellation signal given to execute is not handed to DBUtil.query here, so
                // it does not reach the cursor query itself.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // An empty table resolves to an empty list, never null.
                    final List<WeightRecord> _result = new ArrayList<WeightRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WeightRecord _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final LocalDate _tmpDate;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDate);
                        _tmpDate = IsoDateKt.stringToDate(_tmp);
                        final double _tmpWeightKg;
                        _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
                        final String _tmpTags;
                        _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final String _tmpRecordTime;
                        _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item = new WeightRecord(_tmpId,_tmpDate,_tmpWeightKg,_tmpTags,_tmpNote,_tmpRecordTime,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released here because this callable runs only once; the
                    // Flow methods keep theirs until finalize.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Resolves to the record stored for the given date, or null if there is none. When several
     * rows share that date, the highest id wins; for example, rows 3 and 5 on the same day return
     * row 5.
     */
    @Override
    public Object getRecordByDate(final LocalDate date,
            final Continuation<? super WeightRecord> $completion) {
        final String _sql = "SELECT * FROM weight_records WHERE date = ? ORDER BY id DESC LIMIT 1";
        // One bind parameter is reserved, filled below with the date's text form.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The date is converted with the same function the adapters use when writing, so the WHERE
        // date = ? equality matches the stored text exactly.
        final String _tmp = IsoDateKt.dateToString(date);
        _statement.bindString(_argIndex, _tmp);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, __cancellationSignal, new Callable<WeightRecord>() {
            @Override
            public WeightRecord call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final WeightRecord _result;
                    // moveToFirst is false when no row matched, which takes the else branch and
                    // resolves to null; LIMIT 1 means at most one row is ever read.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final LocalDate _tmpDate;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfDate);
                        _tmpDate = IsoDateKt.stringToDate(_tmp_1);
                        final double _tmpWeightKg;
                        _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
                        final String _tmpTags;
                        _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final String _tmpRecordTime;
                        _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new WeightRecord(_tmpId,_tmpDate,_tmpWeightKg,_tmpTags,_tmpNote,_tmpRecordTime,_tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released here because it is not reused after this single
                    // query.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Emits the records from startDate to endDate inclusive, oldest first, and emits again on each
     * change to weight_records. BETWEEN includes both ends, so a record dated exactly endDate is
     * in the list. If startDate is after endDate, BETWEEN matches nothing and an empty list is
     * emitted.
     */
    @Override
    public Flow<List<WeightRecord>> getRecordsBetween(final LocalDate startDate,
            final LocalDate endDate) {
        final String _sql = "SELECT * FROM weight_records WHERE date BETWEEN ? AND ? ORDER BY date ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both bounds use the same text conversion as stored dates, so BETWEEN compares stored
        // text against bound text.
        final String _tmp = IsoDateKt.dateToString(startDate);
        _statement.bindString(_argIndex, _tmp);
        // The index is set to 2 for the upper bound; the SQL expects the lower bound first.
        _argIndex = 2;
        final String _tmp_1 = IsoDateKt.dateToString(endDate);
        _statement.bindString(_argIndex, _tmp_1);
        // The bounds are bound once above, so every re-run of this Flow queries the same date
        // range; a new range needs a new call.
        return CoroutinesRoom.createFlow(db, false, new String[] {"weight_records"}, new Callable<List<WeightRecord>>() {
            @Override
            public List<WeightRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final List<WeightRecord> _result = new ArrayList<WeightRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WeightRecord _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final LocalDate _tmpDate;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfDate);
                        _tmpDate = IsoDateKt.stringToDate(_tmp_2);
                        final double _tmpWeightKg;
                        _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
                        final String _tmpTags;
                        _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final String _tmpRecordTime;
                        _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item = new WeightRecord(_tmpId,_tmpDate,_tmpWeightKg,_tmpTags,_tmpNote,_tmpRecordTime,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the bound statement lives until finalize,
                    // below.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the record with the latest date, or null when the table is empty, and re-emits on each
     * change to weight_records. Ties on date go to the higher id; for example, two rows on the
     * newest day with ids 4 and 9 emit row 9.
     */
    @Override
    public Flow<WeightRecord> getLatestRecordFlow() {
        final String _sql = "SELECT * FROM weight_records ORDER BY date DESC, id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(db, false, new String[] {"weight_records"}, new Callable<WeightRecord>() {
            @Override
            public WeightRecord call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final WeightRecord _result;
                    // An empty table leaves the cursor with no first row, so this Flow emits null
                    // rather than throwing.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final LocalDate _tmpDate;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDate);
                        _tmpDate = IsoDateKt.stringToDate(_tmp);
                        final double _tmpWeightKg;
                        _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
                        final String _tmpTags;
                        _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final String _tmpRecordTime;
                        _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new WeightRecord(_tmpId,_tmpDate,_tmpWeightKg,_tmpTags,_tmpNote,_tmpRecordTime,_tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releasing only in finalize keeps the statement valid for every re-run while the
                // Flow is in use.
                _statement.release();
            }
        });
    }

    /**
     * Same mapping as getAllRecords, but oldest date first; the SQL sets no order among rows that
     * share a date.
     */
    @Override
    public Flow<List<WeightRecord>> getAllRecordsAsc() {
        final String _sql = "SELECT * FROM weight_records ORDER BY date ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(db, false, new String[] {"weight_records"}, new Callable<List<WeightRecord>>() {
            @Override
            public List<WeightRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // The list is presized to the row count; with no rows the Flow emits an empty
                    // list.
                    final List<WeightRecord> _result = new ArrayList<WeightRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WeightRecord _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final LocalDate _tmpDate;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDate);
                        _tmpDate = IsoDateKt.stringToDate(_tmp);
                        final double _tmpWeightKg;
                        _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
                        final String _tmpTags;
                        _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final String _tmpRecordTime;
                        _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item = new WeightRecord(_tmpId,_tmpDate,_tmpWeightKg,_tmpTags,_tmpNote,_tmpRecordTime,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The one-shot form of getLatestRecordFlow with the same SQL. It resolves to the latest-dated
     * record, with the higher id breaking ties, or to null when the table is empty.
     */
    @Override
    public Object getLatestRecord(final Continuation<? super WeightRecord> $completion) {
        final String _sql = "SELECT * FROM weight_records ORDER BY date DESC, id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, __cancellationSignal, new Callable<WeightRecord>() {
            @Override
            public WeightRecord call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final WeightRecord _result;
                    // With no rows moveToFirst is false, and the method resolves to null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final LocalDate _tmpDate;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDate);
                        _tmpDate = IsoDateKt.stringToDate(_tmp);
                        final double _tmpWeightKg;
                        _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
                        final String _tmpTags;
                        _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        final String _tmpRecordTime;
                        _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new WeightRecord(_tmpId,_tmpDate,_tmpWeightKg,_tmpTags,_tmpNote,_tmpRecordTime,_tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single run, as in the other one-shot methods.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Declares no type-converter classes for this DAO and returns an empty list; date conversion
     * is done inline through IsoDateKt in the adapters and queries.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
