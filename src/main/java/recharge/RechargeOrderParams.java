/*
 * Plain holder for one recharge order's fields, copied key by key into the request body by
 * RechargeSubmitter.submitOrder.
 */
package recharge;

/**
 * Lombok adds a public no-argument constructor; fields are then set directly.
 */
@lombok.NoArgsConstructor
public class RechargeOrderParams {

    public String userName;

    public int rechargeFlag;

    public String amount;

    public String actualFee;

    public int rechargeType;

    public String appTag;

    public String uid;

    public String rechargeCardNumber;

    public String rechargeCardPassword;

    public String discountType;

    public String discountCouponId;

    @Override
    public String toString() {
        // Phone and DiscountCode are printed as literal null, matching the two keys submitOrder
        // always sends as null.
        return "OrderParams(RechargeFlag=" + rechargeFlag + ", UserName=" + userName + ", Phone=" + null
                + ", Amount=" + amount + ", ActuFee=" + actualFee + ", RechargeType=" + rechargeType
                + ", AppTag=" + appTag + ", Uid=" + uid + ", RechargeCardNumber=" + rechargeCardNumber
                + ", RechargeCardPassword=" + rechargeCardPassword + ", DiscountType=" + discountType
                + ", DiscountCouponID=" + discountCouponId + ", DiscountCode=" + null + ")";
    }
}
