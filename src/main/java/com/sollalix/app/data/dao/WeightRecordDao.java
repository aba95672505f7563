package com.sollalix.app.data.dao;

import B1.f_2;

import com.sollalix.app.data.entity.WeightRecord;

import g1.d_2;

import java.time.LocalDate;

/**
 * Methods taking a d_2 $completion return Object. The f_2-returning methods take no completion
 * argument.
 */
public interface WeightRecordDao {
  f_2 getAllRecords();

  f_2 getAllRecordsAsc();

  Object getAllRecordsOnce(d_2 $completion);

  Object getRecordByDate(LocalDate date, d_2 $completion);

  f_2 getLatestRecordFlow();

  Object getLatestRecord(d_2 $completion);

  f_2 getRecordsBetween(LocalDate startDate, LocalDate endDate);

  Object insert(WeightRecord record, d_2 $completion);

  Object update(WeightRecord record, d_2 $completion);

  Object delete(WeightRecord record, d_2 $completion);
}
