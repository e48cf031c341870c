package pay.fragments;

import pay.dialog.PayArticleDialog;

/**
 * Connects the free-result article dialog back to the fragment that showed it. It holds only that
 * owner reference.
 */
public class ArticleCardCallback implements PayArticleDialog.ArticleListener {

    public final ArticlePayFragment owner;

    public ArticleCardCallback(ArticlePayFragment owner) {
        this.owner = owner;
    }

}
