package pay.fragments;

import com.drarorel.reader.core.pay.trunk.bean.UserCard;

import pay.dialog.OpenVipDialog;
import pay.dialog.PayArticleDialog2;

/**
 * The article pay fragment behind its payment and VIP dialogs. A card chosen in the payment
 * dialog is kept in the fragment's pay params, where the "pay" request reads it (null: coins).
 */
public class PayArticleFragmentHost implements PayArticleDialog2.PayArticleHost, OpenVipDialog.OpenVipListener {

    public final ArticlePayFragment owner;

    public PayArticleFragmentHost(ArticlePayFragment owner) {
        this.owner = owner;
    }

    public void useCard(UserCard card) {
        owner.payParams.userCard = card;
    }
}
