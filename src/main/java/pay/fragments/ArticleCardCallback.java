/*
 * Adds nothing to PayArticleFragmentHost; the constructor only forwards its owner.
 */
package pay.fragments;


public class ArticleCardCallback extends PayArticleFragmentHost {

    public ArticleCardCallback(ArticlePayFragment owner) {
        super(owner);
    }

}
