/*
 * Maps recharge thresholds to coupon reward labels and finds the label for a paid amount.
 * Thresholds run in steps of 100 from 0 to 3000.
 */
package app.recharge2;

import android.util.ArrayMap;

/**
 * @description: 优惠券等级
 */
public class CouponTiers {
    /**
     * ArrayMap keeps keys ordered by hash code, and an Integer's hash is its own value, so index
     * order here is ascending by threshold.
     */
    public static ArrayMap<Integer, String> tiers = new ArrayMap<>();

    static {
        tiers.put(0, "满百赠券");
        tiers.put(100, "赠20元券");
        tiers.put(200, "赠50元券");
        tiers.put(300, "赠100元券");
        tiers.put(400, "赠120元券");
        tiers.put(500, "赠200元券");
        tiers.put(600, "赠220元");
        tiers.put(700, "赠250元");
        tiers.put(800, "赠300元");
        tiers.put(900, "赠320元");
        tiers.put(1000, "赠450元");
        tiers.put(1100, "赠470元");
        tiers.put(1200, "赠500元 ");
        tiers.put(1300, "赠550元");
        tiers.put(1400, "赠570元");
        tiers.put(1500, "赠650元");
        tiers.put(1600, "赠670元");
        tiers.put(1700, "赠700元");
        tiers.put(1800, "赠750元");
        tiers.put(1900, "赠770元");
        tiers.put(2000, "赠1000元");
        tiers.put(2100, "赠1020元");
        tiers.put(2200, "赠1050元");
        tiers.put(2300, "赠1100元");
        tiers.put(2400, "赠1120元");
        tiers.put(2500, "赠1200元");
        tiers.put(2600, "赠1220元");
        tiers.put(2700, "赠1250元");
        tiers.put(2800, "赠1300元");
        tiers.put(2900, "赠1320元");
        tiers.put(3000, "赠1500元");
    }

    public static String nameForAmount(double amount) {
        // Scans from the highest threshold down and returns the first one not above the amount:
        // 250 stops at 200, and 3500 stops at 3000.
        for (int i = tiers.size() - 1; i >= 0; --i) {
            if (amount >= tiers.keyAt(i)) {
                return tiers.valueAt(i);
            }
        }
        // Reached only when the amount is below every key, such as a negative amount, and then
        // returns the label for threshold 0.
        return tiers.valueAt(0);
    }
}
