/*
 * Reads every phone row from the contacts provider and returns name and normalised number pairs.
 * Rows without a number are skipped. A missing cursor or a SecurityException yields the list
 * gathered so far, which is often empty.
 */
package com.caldalio.countrymeet.common;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：读取手机通讯录
 */
public class ContactUtils {

    public static List<MyContacts> getAllContacts(Context context) {
        List<MyContacts> contacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Column order in the projection fixes index 0 as the display name and index 1 as the
            // number, which the getString calls below rely on.
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor == null) {
                return contacts;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                if (phone == null) {
                    continue;
                }
                // 去掉号码中的空格、横线和 +86 前缀
                phone = phone.replace(" ", "").replace("-", "");
                if (phone.startsWith("+86")) {
                    phone = phone.substring(3);
                }
                contacts.add(new MyContacts(name, phone));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}
