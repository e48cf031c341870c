/*
 * Checks that a user who has not signed in is sent to the sign-in screen by each paid entry of the
 * account screen, instead of having that entry open its own job.
 */
package com.drarorel.reader.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.main.activity.AccountActivity;
import com.drarorel.reader.core.account.main.activity.LoginActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;

/** The rules the paid-content jobs rest on, for a user who has not signed in. */
public class PayRulesTest extends AppTest {

    @Test
    public void everyPaidEntryOfTheAccountScreenAsksASignedOutUserToSignIn() {
        AccountActivity account = start(AccountActivity.class);
        // The six entries are clicked in turn. Each assertion message is the entry's resource
        // name, so a failing run names the entry that failed.
        int[] entries = {R.id.account_activity_vip_open, R.id.account_activity_card, R.id.account_activity_coupon,
                R.id.account_activity_recharge, R.id.account_activity_buy, R.id.account_activity_invoice};
        for (int entry : entries) {
            account.findViewById(entry).performClick();
            idle();
            // Robolectric's getNextStartedActivity takes the intent off the shadow's queue, so
            // each pass reads only the intent started by its own click.
            Intent next = shadowOf(account).getNextStartedActivity();
            assertNotNull(account.getResources().getResourceEntryName(entry), next);
            assertEquals(account.getResources().getResourceEntryName(entry),
                    LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
