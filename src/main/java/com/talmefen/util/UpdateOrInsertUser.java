/*
 * Saves MyApp's current user to the local database. A stored user with the same VIP id is updated;
 * when there is none, the current user is inserted. Every exception is caught and ignored, so the
 * call never throws.
 */
package com.talmefen.util;

import com.talmefen.MyApp;
import com.talmefen.db.DBManager;
import com.talmefen.entity.User;

import java.util.ArrayList;

public class UpdateOrInsertUser {
	public void DataBaseUpdate() {
		try {
			ArrayList<User> ul = DBManager.getInstance(MyApp.getInstance().getBaseContext())
					.getUsers();
			int sum = 0;
			if (ul.size() > 0) {
				for (int i = 0; i < ul.size(); i++) {

					User userinfo = ul.get(i);

					if (userinfo.getVipId() == MyApp.getInstance().curUser
							.getVipId()) {
						// sum marks that a match was found; the break stops at the first matching
						// VIP id.
						sum++;
						DBManager.getInstance(
								MyApp.getInstance().getBaseContext())
								.updateUserinfo(userinfo.getVipId(),
										MyApp.getInstance().curUser);
						break;
					}

				}
				// No stored user matched, so the current user is added as a new row.
				if (sum == 0) {
					DBManager
							.getInstance(MyApp.getInstance().getBaseContext())
							.insert(MyApp.getInstance().curUser);
				}
			} else {
				DBManager.getInstance(MyApp.getInstance().getBaseContext())
						.insert(MyApp.getInstance().curUser);
			}

		} catch (Exception e) {

		}
	}
}
