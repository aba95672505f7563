package com.sollalix.app.data.dao;

import B1.f_2;

import com.sollalix.app.data.entity.UserProfile;

import g1.d_2;

/**
 * Both reads target the single profile row with id 1.
 */
public interface UserProfileDao {
  f_2 getProfile();

  Object getProfileSync(d_2 $completion);

  Object saveProfile(UserProfile profile, d_2 $completion);
}
