/*
 * Turns one corpus-detail JSON response into four things: a summary bean, author and category
 * fields, a filtered media list and a flat chapter/section catalog. It hands them to a detail
 * fragment through the listener. parseDetail must run before parseSections, because it sets
 * isOriginal, which picks the section list and key names parseSections reads. Both methods write
 * results straight onto the listener's fragment, and only while that fragment reports a non-null
 * activity. Each non-null listener is cast to CorpusDetailFragment.DetailFragmentListener to reach
 * that fragment. Failures in parseDetail go to showError, which logs and switches the fragment's
 * view switcher.
 */
package app.corpus.detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.COR.COR0000;
import com.drarorel.reader.bean.COR.COR0001;
import com.drarorel.reader.bean.COR.COR0112;
import com.drarorel.reader.bean.COR.COR0212;
import com.drarorel.reader.bean.COR.COR0412;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusDetailFragment;

import numeral.ChineseNumberFormatter;
import app.session.UserPrefs;
import log.Logger2;

import java.util.ArrayList;

public class CorpusDetailParser {
    /**
     * Holds everything parseDetail extracts. Equality and hashing cover all twelve fields, and a
     * null field matches only null. It is an inner, non-static class, so each instance is created
     * through a parser.
     */
    public class CorpusDetailData {
        public COR0001 bean;
        public String authorDetail, authorIcon, authorId, userName, userType;
        public String categoryName, categoryCode;
        public boolean isHaveEpub;
        public boolean isOriginal;
        public boolean isBuy;
        /**
         * Media entries in display order, carrying the order numbers 1..n that parseDetail
         * assigns.
         */
        public ArrayList<COR0412> media;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof CorpusDetailData)) return false;
            CorpusDetailData other = (CorpusDetailData) o;
            if (!other.canEqual(this)) return false;
            Object this$bean = this.bean;
            Object other$bean = other.bean;
            if (this$bean == null ? other$bean != null : !this$bean.equals(other$bean)) return false;
            Object this$authorDetail = this.authorDetail;
            Object other$authorDetail = other.authorDetail;
            if (this$authorDetail == null ? other$authorDetail != null : !this$authorDetail.equals(other$authorDetail))
                return false;
            Object this$authorIcon = this.authorIcon;
            Object other$authorIcon = other.authorIcon;
            if (this$authorIcon == null ? other$authorIcon != null : !this$authorIcon.equals(other$authorIcon))
                return false;
            Object this$authorId = this.authorId;
            Object other$authorId = other.authorId;
            if (this$authorId == null ? other$authorId != null : !this$authorId.equals(other$authorId))
                return false;
            Object this$userName = this.userName;
            Object other$userName = other.userName;
            if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName))
                return false;
            Object this$UserType = this.userType;
            Object other$UserType = other.userType;
            if (this$UserType == null ? other$UserType != null : !this$UserType.equals(other$UserType))
                return false;
            Object this$CategoryName = this.categoryName;
            Object other$CategoryName = other.categoryName;
            if (this$CategoryName == null ? other$CategoryName != null : !this$CategoryName.equals(other$CategoryName))
                return false;
            Object this$CategoryCode = this.categoryCode;
            Object other$CategoryCode = other.categoryCode;
            if (this$CategoryCode == null ? other$CategoryCode != null : !this$CategoryCode.equals(other$CategoryCode))
                return false;
            // The three flags compare by value.
            if (this.isHaveEpub != other.isHaveEpub) return false;
            if (this.isOriginal != other.isOriginal) return false;
            if (this.isBuy != other.isBuy) return false;
            // Media lists compare with ArrayList.equals, element by element and in order.
            Object this$media = this.media;
            Object other$media = other.media;
            if (this$media == null ? other$media != null : !this$media.equals(other$media)) return false;
            return true;
        }

        private boolean canEqual(Object other) {
            return other instanceof CorpusDetailData;
        }

        @Override
        public int hashCode() {
            // Folds each field into result with multiplier 59. A null object field adds 43, and
            // true or false adds 79 or 97, so equal objects hash alike. Example: a null bean gives
            // 1*59+43 = 102, then a null authorDetail gives 102*59+43 = 6061.
            int PRIME = 59;
            int result = 1;
            Object $bean = this.bean;
            result = result * PRIME + ($bean == null ? 43 : $bean.hashCode());
            Object $authorDetail = this.authorDetail;
            result = result * PRIME + ($authorDetail == null ? 43 : $authorDetail.hashCode());
            Object $authorIcon = this.authorIcon;
            result = result * PRIME + ($authorIcon == null ? 43 : $authorIcon.hashCode());
            Object $authorId = this.authorId;
            result = result * PRIME + ($authorId == null ? 43 : $authorId.hashCode());
            Object $userName = this.userName;
            result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
            Object $UserType = this.userType;
            result = result * PRIME + ($UserType == null ? 43 : $UserType.hashCode());
            Object $CategoryName = this.categoryName;
            result = result * PRIME + ($CategoryName == null ? 43 : $CategoryName.hashCode());
            Object $CategoryCode = this.categoryCode;
            result = result * PRIME + ($CategoryCode == null ? 43 : $CategoryCode.hashCode());
            result = result * PRIME + (this.isHaveEpub ? 79 : 97);
            result = result * PRIME + (this.isOriginal ? 79 : 97);
            result = result * PRIME + (this.isBuy ? 79 : 97);
            Object $media = this.media;
            result = result * PRIME + ($media == null ? 43 : $media.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Prints every field value in declaration order, each after a fixed label.
            return "CorpusCatalogDataEngine.MsgDataBean(bean=" + this.bean + ", authorDetail=" + this.authorDetail + ", authorIcon=" + this.authorIcon + ", authorId=" + this.authorId + ", userName=" + this.userName + ", userType=" + this.userType + ", CategoryName=" + this.categoryName + ", CategoryCode=" + this.categoryCode + ", isHaveEpub=" + this.isHaveEpub + ", isOriginal=" + this.isOriginal + ", isBuy=" + this.isBuy + ", media=" + this.media + ")";
        }
    }

    /**
     * Has no methods; the parsing code casts any non-null listener to
     * CorpusDetailFragment.DetailFragmentListener to reach its fragment.
     */
    public interface DetailListener {
    }

    /**
     * Set by parseDetail from the corpus CType and read by parseSections to choose the section
     * list. It stays false until parseDetail gets that far.
     */
    public boolean isOriginal;
    public String collectionId;
    /**
     * Filled by parseDetail from the last category with Grade 1, and left unchanged when none
     * matches.
     */
    public String categoryName;
    public String categoryCode;
    public DetailListener listener;

    /**
     * The id is later copied into the summary bean. With a null listener, results are never
     * delivered and showError does nothing.
     */
    public CorpusDetailParser(String id, DetailListener l) {
        collectionId = id;
        listener = l;
    }

    /**
     * Reads five parts of the response, builds a COR0001 summary and a CorpusDetailData, then
     * assigns the data to the fragment's detailInfo. A missing CorpusModel, UserModel, PriceModel
     * or CategoryList makes a later call hit null and throw. Any exception stops the build in the
     * catch, leaving detailInfo untouched.
     */
    public static void parseDetail(CorpusDetailParser parser, JSONObject result) {
        try {
            JSONObject corpusModel = result.getJSONObject("CorpusModel");
            JSONObject userModel = result.getJSONObject("UserModel");
            JSONArray categoryList = result.getJSONArray("CategoryList");
            JSONObject priceModel = result.getJSONObject("PriceModel");
            JSONArray mediaList = result.getJSONArray("MediaExtendList");

            ArrayList<COR0412> medias = new ArrayList<>();
            // A missing or empty media list just leaves medias empty.
            if (mediaList != null && mediaList.size() > 0) {
                int numTop = 1;
                for (int i = 0; i < mediaList.size(); i++) {
                    // Keeps entries whose MType is not 2 and whose IsDel is 0. A missing MType or
                    // IsDel unboxes null and throws, which ends the whole parse in showError.
                    if (mediaList.getJSONObject(i).getInteger("MType") != 2
                            && mediaList.getJSONObject(i).getInteger("IsDel") == 0) {
                        COR0412 media = JSON.parseObject(mediaList.getJSONObject(i).toString(), COR0412.class);
                        // numTop grows only for kept entries, so orders run 1..n with no gaps.
                        // Example: MType values 1, 2, 3, all with IsDel 0, give the first and
                        // third entries orders 1 and 2.
                        media.setOrder(numTop);
                        numTop++;
                        medias.add(media);
                    }
                }
            }

            // Scans from the end and breaks at the first hit, so the last Grade 1 category wins. A
            // missing Grade throws on equals.
            for (int i = categoryList.size() - 1; i >= 0; i--) {
                if (categoryList.getJSONObject(i).getInteger("Grade").equals(1)) {
                    parser.categoryName = categoryList.getJSONObject(i).getString("Name");
                    parser.categoryCode = categoryList.getJSONObject(i).getString("Code");
                    break;
                }
            }

            // A missing IsBuy or IsHaveEpub unboxes null and throws into the catch; the same holds
            // for Price and PromotionPrice below.
            boolean isBuy = result.getBoolean("IsBuy");
            boolean isHaveEpub = result.getBoolean("IsHaveEpub");
            COR0000 corpus = JSON.parseObject(corpusModel.toString(), COR0000.class);

            String nickName = userModel.getString("NickName");
            String workUnit = userModel.getString("WorkUnit");
            String autDetail = userModel.getString("Content");
            String authorId = userModel.getString("UserId");
            String autIcon = userModel.getString("Avatar");
            String userName = userModel.getString("UserName");
            String userType = userModel.getString("UserType");

            // A CType of "1" marks the corpus as original. With the constant on the left, a null
            // CType simply gives false.
            parser.isOriginal = "1".equals(corpus.getCType());

            double oriPrice = priceModel.getDouble("Price");
            double price = priceModel.getDouble("PromotionPrice");

            // The summary mixes corpus fields with the author's nickname and work unit, the chosen
            // category and both prices.
            COR0001 h = new COR0001();
            h.setCode(corpus.getCode());
            h.setTitle(corpus.getTitle());
            h.setAuthor(nickName);
            h.setCover(corpus.getPic());
            h.setViewcount(corpus.getViewCount());
            h.setStartcount(corpus.getStarCount());
            h.setMemo(corpus.getMemo());
            h.setWorkunit(workUnit);
            h.setCategory(parser.categoryName);
            // Download is allowed when the corpus is bought, when IsFreeDownload is "1", or when
            // the logged-in name equals the author's UserName.
            h.setCanDownload(isBuy || "1".equals(corpus.getIsFreeDownload())
                    || UserPrefs.getLoginName().equals(userName));
            h.setPrice(oriPrice);
            h.setPromotionprice(price);
            h.setCollectionid(parser.collectionId);

            CorpusDetailData data = parser.new CorpusDetailData();
            data.bean = h;
            data.authorDetail = autDetail;
            data.authorIcon = autIcon;
            data.authorId = authorId;
            data.userName = userName;
            data.userType = userType;
            data.categoryName = parser.categoryName;
            data.categoryCode = parser.categoryCode;
            data.isHaveEpub = isHaveEpub;
            data.isOriginal = parser.isOriginal;
            data.isBuy = isBuy;
            data.media = medias;

            // Results land on the fragment only while it still has an activity. A detached
            // fragment gets nothing, and no error is shown.
            if (null != parser.listener) {
                CorpusDetailFragment.DetailFragmentListener l = (CorpusDetailFragment.DetailFragmentListener) parser.listener;
                if (l.fragment.getActivity() != null) {
                    l.fragment.detailInfo = data;
                }
            }
        } catch (Exception e) {
            // Every failure above ends here, including a listener of another type failing the
            // cast.
            parser.showError(e.toString());
        }
    }

    /**
     * Builds a flat list in which each chapter (COR0112) is followed by its sections (COR0212).
     * The list is handed over in finally, so a failure midway publishes the items gathered so far,
     * and a failure before any item publishes an empty list.
     */
    public static void parseSections(CorpusDetailParser parser, JSONObject jsonObject) {
        // Left as a raw list because it mixes the two item types.
        ArrayList catalogItems = new ArrayList<>();
        try {
            // Original corpora read OriginalSectionList with lowercase keys, and their chapter
            // titles are kept as given, without numbering.
            if (parser.isOriginal) {
                JSONArray array = jsonObject.getJSONArray("OriginalSectionList");
                if (array != null && array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        // Only type 0 entries count as chapters; other entries, and their
                        // children, are skipped.
                        if (array.getJSONObject(i).getInteger("type") == 0) {
                            String chapterTitle = array.getJSONObject(i).getString("title");
                            catalogItems.add(new COR0112(chapterTitle));
                            JSONArray secondList = array.getJSONObject(i).getJSONArray("children");
                            if (secondList != null && secondList.size() > 0) {
                                for (int j = 0; j < secondList.size(); j++) {
                                    String sectionTitle = secondList.getJSONObject(j).getString("title");
                                    catalogItems.add(new COR0212(sectionTitle));
                                }
                            }
                        }
                    }
                }
            } else {
                // Other corpora read SectionList with capitalized keys, and their chapters are
                // numbered.
                JSONArray newArray = jsonObject.getJSONArray("SectionList");
                final ChineseNumberFormatter.ChineseStyle style = ChineseNumberFormatter.ChineseStyle.ChineseSimplified;
                final ChineseNumberFormatter formatter = ChineseNumberFormatter.ChineseStyle.getFormatter(style);

                if (newArray != null && newArray.size() > 0) {
                    int numTop = 1;
                    for (int i = 0; i < newArray.size(); i++) {
                        // A missing Type unboxes null and throws, and the catch below only prints
                        // the trace.
                        if (newArray.getJSONObject(i).getInteger("Type") == 0) {
                            String chapterTitle = newArray.getJSONObject(i).getString("Title");
                            // Wraps the running chapter number, formatted by the
                            // simplified-Chinese formatter, in the fixed 第…章、 text placed before
                            // the title.
                            catalogItems.add(new COR0112("第" + formatter.format(Long.toString(numTop)) + "章、" + chapterTitle));

                            JSONArray secondList = newArray.getJSONObject(i).getJSONArray("Articles");
                            if (secondList != null) {
                                for (int j = 0; j < secondList.size(); j++) {
                                    String sectionTitle = secondList.getJSONObject(j).getString("Title");
                                    catalogItems.add(new COR0212(sectionTitle));
                                }
                            }
                            // numTop counts only chapters, so skipped entries leave no gap.
                            // Example: Types 0, 1, 0 number the two chapters 1 and 2.
                            numTop++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Unlike in parseDetail, errors here are only printed and the error view is not shown.
            e.printStackTrace();
        } finally {
            // Runs even after an exception, replacing the fragment's chapters with whatever was
            // collected.
            if (null != parser.listener) {
                CorpusDetailFragment.DetailFragmentListener l = (CorpusDetailFragment.DetailFragmentListener) parser.listener;
                if (l.fragment.getActivity() != null) {
                    l.fragment.chapters = catalogItems;
                }
            }
        }
    }

    /**
     * Does nothing without a listener. Otherwise it logs the message and, if the fragment has a
     * switcher view, displays that switcher's child at index 2.
     */
    public final void showError(String errorMsg) {
        if (null != listener) {
            Logger2.debug(errorMsg);
            CorpusDetailFragment.DetailFragmentListener l = (CorpusDetailFragment.DetailFragmentListener) listener;
            if (null != l.fragment.mSwitcherView)
                l.fragment.mSwitcherView.setDisplayedChild(2);
        }
    }
}
