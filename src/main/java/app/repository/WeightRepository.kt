package app.repository

import com.sollalix.app.data.dao.UserProfileDao
import com.sollalix.app.data.dao.WeightGoalDao
import com.sollalix.app.data.dao.WeightRecordDao
import com.sollalix.app.data.entity.UserProfile
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord
import kotlinx.coroutines.flow.Flow

/**
 * Single point of coordination for [WeightRecordDao], [WeightGoalDao], and [UserProfileDao].
 */

class WeightRepository(
    val recordDao: WeightRecordDao,
    val goalDao: WeightGoalDao,
    val profileDao: UserProfileDao,
) {
    // Weight records (delegation only)

    val allRecords: Flow<List<WeightRecord>> = recordDao.getAllRecords()

    /**
     * Each Flow is fetched from its DAO once, at construction, so all collectors of a property
     * share that one Flow object.
     */
    val allRecordsAsc: Flow<List<WeightRecord>> = recordDao.getAllRecordsAsc()

    /**
     * Emits null while there is no record.
     */
    val latestRecord: Flow<WeightRecord?> = recordDao.getLatestRecordFlow()

    // Weight goals (delegation only)

    val goalFlow: Flow<WeightGoal?> = goalDao.getGoal()

    // User profile (delegation only)

    val profileFlow: Flow<UserProfile?> = profileDao.getProfile()
}
