/*
 * Holds one record of SKU, title, author, anchor, category, memo, description, labels, status and
 * type codes, cover, app-sale and free-download values, filled by the setters or the
 * twenty-argument constructor. toMarkBean copies the sale, free-download and label values into a
 * new LabelUtils.MarkBean, so that object reflects this record only as it stood at the call. Two
 * nested value classes, ClsMap wrapping a ClassInfo, give field-by-field equals and hashCode. The
 * record's own clsMap field uses PDU0000.ClsMap instead, so the nested types are separate classes
 * from it.
 */
package com.drarorel.reader.bean.TXQ;

import util.StringUtil;

import com.drarorel.reader.bean.PDU.PDU0000;

import app.label.LabelUtils;

public class TXQ0001 {

	private String Sku;
	private String Title;
	private String Author;
	private String Anchor;
	private String CateId;
	private String CateName;
	private String Memo;
	/**
	 * Typed as PDU0000.ClsMap, not the nested TXQ0001.ClsMap declared below, so an instance of the
	 * nested class cannot be stored here.
	 */
	private PDU0000.ClsMap clsMap;
	
	private String BookDes;
	private String AppLabels;
	/**
	 * VBStatus and BookType default to 0 when left unset.
	 */
	private int VBStatus;
	private int BookType;
	private String BookCover;
	
	/**
	 * Flags, price and start/end times are all kept as raw strings; nothing in this class parses
	 * or compares them, so their format is whatever the caller supplies.
	 */
	private String IsAPPSale;
	private String APPSalePrice;
	private String APPSaleStartTime;
	private String APPSaleEndTime;
	private String IsFreeDownload;
	private String FreeDownloadStartTime;
	private String FreeDownloadEndTime;
	
	public TXQ0001() {
		super();
	}
	
	/**
	 * Builds a new MarkBean on each call and copies seven values: the free-download flag and
	 * window, the app-sale flag and window, and the app labels. APPSalePrice and the book fields
	 * are not carried over. Setting fields here afterwards does not update a MarkBean already
	 * returned.
	 */
	public LabelUtils.MarkBean toMarkBean(){
		LabelUtils.MarkBean tempMark = new LabelUtils.MarkBean();
		tempMark.isFree = this.getIsFreeDownload();
	    tempMark.freeStartTime = this.getFreeDownloadStartTime();
	    tempMark.freeEndTime = this.getFreeDownloadEndTime();
	    tempMark.isAppSale = this.getIsAPPSale();
	    tempMark.appSaleStartTime = this.getAPPSaleStartTime();
	    tempMark.appSaleEndTime = this.getAPPSaleEndTime();
	    tempMark.appLabel = this.getAppLabels();
	    return tempMark;
    }
	
	public String getAPPSaleEndTime() {
		return this.APPSaleEndTime;
	}
	
	public String getAPPSalePrice() {
		return this.APPSalePrice;
	}
	
	public String getAPPSaleStartTime() {
		return this.APPSaleStartTime;
	}
	
	public String getAnchor() {
		return this.Anchor;
	}
	
	public String getAppLabels() {
		return this.AppLabels;
	}
	
	public String getAuthor() {
		return this.Author;
	}
	
	public String getBookCover() {
		return this.BookCover;
	}
	
	public String getBookDes() {
		return this.BookDes;
	}

	public int getBookType() {
		return this.BookType;
	}
	
	public String getCateId() {
		return this.CateId;
	}
	
	public String getCateName() {
		return this.CateName;
	}
	
	public PDU0000.ClsMap getClsMap() {
		return this.clsMap;
	}
	
	public String getFreeDownloadEndTime() {
		return this.FreeDownloadEndTime;
	}
	
	public String getFreeDownloadStartTime() {
		return this.FreeDownloadStartTime;
	}
	
	public String getIsAPPSale() {
		return this.IsAPPSale;
	}
	
	public String getIsFreeDownload() {
		return this.IsFreeDownload;
	}
	
	public String getMemo() {
		return this.Memo;
	}
	
	public String getSku() {
		return this.Sku;
	}
	
	public String getTitle() {
		return this.Title;
	}
	
	public int getVBStatus() {
		return this.VBStatus;
	}
	
	public void setAPPSaleEndTime( String APPSaleEndTime) {
		this.APPSaleEndTime = APPSaleEndTime;
	}
	
	public void setAPPSalePrice( String APPSalePrice) {
		this.APPSalePrice = APPSalePrice;
	}
	
	public void setAPPSaleStartTime( String APPSaleStartTime) {
		this.APPSaleStartTime = APPSaleStartTime;
	}
	
	public void setAnchor( String Anchor) {
		this.Anchor = Anchor;
	}
	
	public void setAppLabels( String AppLabels) {
		this.AppLabels = AppLabels;
	}
	
	public void setAuthor( String Author) {
		this.Author = Author;
	}
	
	public void setBookCover( String BookCover) {
		this.BookCover = BookCover;
	}
	
	public void setBookDes( String BookDes) {
		this.BookDes = BookDes;
	}
	
	public void setBookType( int BookType) {
		this.BookType = BookType;
	}
	
	public void setCateId( String CateId) {
		this.CateId = CateId;
	}
	
	public void setCateName( String CateName) {
		this.CateName = CateName;
	}
	
	public void setClsMap( PDU0000.ClsMap clsMap) {
		this.clsMap = clsMap;
	}
	
	public void setFreeDownloadEndTime( String FreeDownloadEndTime) {
		this.FreeDownloadEndTime = FreeDownloadEndTime;
	}
	
	public void setFreeDownloadStartTime( String FreeDownloadStartTime) {
		this.FreeDownloadStartTime = FreeDownloadStartTime;
	}
	
	public void setIsAPPSale( String IsAPPSale) {
		this.IsAPPSale = IsAPPSale;
	}
	
	public void setIsFreeDownload( String IsFreeDownload) {
		this.IsFreeDownload = IsFreeDownload;
	}
	
	public void setMemo( String Memo) {
		this.Memo = Memo;
	}
	
	public void setSku( String Sku) {
		this.Sku = Sku;
	}
	
	public void setTitle( String Title) {
		this.Title = Title;
	}
	
	public void setVBStatus( int VBStatus) {
		this.VBStatus = VBStatus;
	}
	
	public String toString() {
		// Prints all twenty fields in declaration order, including clsMap, each read through its
		// getter.
		return StringUtil.newBuilder("TXQ0001(Sku=").append(this.getSku()).append(", Title=").append(this.getTitle()).append(", Author=").append(this.getAuthor()).append(", Anchor=").append(this.getAnchor()).append(", CateId=").append(this.getCateId()).append(", CateName=").append(this.getCateName()).append(", Memo=").append(this.getMemo()).append(", clsMap=").append(this.getClsMap()).append(", BookDes=").append(this.getBookDes()).append(", AppLabels=").append(this.getAppLabels()).append(", VBStatus=").append(this.getVBStatus()).append(", BookType=").append(this.getBookType()).append(", BookCover=").append(this.getBookCover()).append(", IsAPPSale=").append(this.getIsAPPSale()).append(", APPSalePrice=").append(this.getAPPSalePrice()).append(", APPSaleStartTime=").append(this.getAPPSaleStartTime()).append(", APPSaleEndTime=").append(this.getAPPSaleEndTime()).append(", IsFreeDownload=").append(this.getIsFreeDownload()).append(", FreeDownloadStartTime=").append(this.getFreeDownloadStartTime()).append(", FreeDownloadEndTime=").append(this.getFreeDownloadEndTime()).append(")").toString();
	}
	
	/**
	 * Purely positional. Most parameters are adjacent Strings, for example the three sale times
	 * and the three free-download values, so a swapped argument compiles and is only visible in
	 * the data. VBStatus and BookType are the only int parameters.
	 */
	public TXQ0001(String Sku, String Title, String Author, String Anchor, String CateId, String CateName, String Memo, PDU0000.ClsMap clsMap, String BookDes, String AppLabels, int VBStatus, int BookType, String BookCover, String IsAPPSale, String APPSalePrice, String APPSaleStartTime, String APPSaleEndTime, String IsFreeDownload, String FreeDownloadStartTime, String FreeDownloadEndTime) {
		super();
		this.Sku = Sku;
		this.Title = Title;
		this.Author = Author;
		this.Anchor = Anchor;
		this.CateId = CateId;
		this.CateName = CateName;
		this.Memo = Memo;
		this.clsMap = clsMap;
		this.BookDes = BookDes;
		this.AppLabels = AppLabels;
		this.VBStatus = VBStatus;
		this.BookType = BookType;
		this.BookCover = BookCover;
		this.IsAPPSale = IsAPPSale;
		this.APPSalePrice = APPSalePrice;
		this.APPSaleStartTime = APPSaleStartTime;
		this.APPSaleEndTime = APPSaleEndTime;
		this.IsFreeDownload = IsFreeDownload;
		this.FreeDownloadStartTime = FreeDownloadStartTime;
		this.FreeDownloadEndTime = FreeDownloadEndTime;
	}
	
	
	
	/**
	 * Value wrapper around a single ClassInfo. Two ClsMaps are equal exactly when their ClassInfo
	 * values are equal or both null.
	 */
	public static class ClsMap {
		
		private ClassInfo ClassInfo;

		/**
		 * Returns true for any ClsMap, including subclasses. equals calls it on the other side, so
		 * a subclass that narrows canEqual will not compare equal to a base instance, which keeps
		 * equality symmetric.
		 */
		public boolean canEqual( Object other) {
			return (other instanceof ClsMap);
		}

		public boolean equals( Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof ClsMap)) {
				return false;
			}
			ClsMap other = (ClsMap) o;
			if (!other.canEqual(this)) {
				return false;
			}
			ClassInfo this$ClassInfo = getClassInfo();
			ClassInfo other$ClassInfo = other.getClassInfo();
			// Null-safe check: two null ClassInfo values count as equal, while a single null one
			// does not.
			if (this$ClassInfo == null ? other$ClassInfo != null : !this$ClassInfo.equals(other$ClassInfo)) {
				return false;
			}
			return true;
		}

		
		public ClassInfo getClassInfo() {
			return this.ClassInfo;
		}

		
		public int hashCode() {
			
			ClassInfo $ClassInfo = getClassInfo();
			// A null ClassInfo contributes 43, so an empty ClsMap hashes to 59 + 43 = 102. Because
			// the hash depends only on ClassInfo.hashCode, equal ClsMaps always get equal hashes.
			int result = $ClassInfo == null ? 43 : $ClassInfo.hashCode();
			return 59 + result;
		}

		public void setClassInfo( ClassInfo ClassInfo) {
			this.ClassInfo = ClassInfo;
		}

		
		public String toString() {
			return StringUtil.newBuilder("TXQ0001.ClsMap(ClassInfo=").append(getClassInfo()).append(")")
					.toString();
		}

		

	}
	

	/**
	 * Carries six of the fields TST0001 has, but SubclassCount is a String here and an int there,
	 * so values do not convert between the two classes directly.
	 */
	public static class ClassInfo {

		private String CODE;
		private String NAME;
		private int Grade;
		private String Theme;
		private String ParentCode;
		private String SubclassCount;

		public boolean canEqual( Object other) {
			return (other instanceof ClassInfo);
		}

		public boolean equals( Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof ClassInfo)) {
				return false;
			}
			ClassInfo other = (ClassInfo) o;
			// Same symmetric check as in ClsMap, so a subclass can opt out of equality with this
			// class.
			if (!other.canEqual(this)) {
				return false;
			}
			String this$CODE = getCODE();
			String other$CODE = other.getCODE();
			if (this$CODE == null ? other$CODE != null : !this$CODE.equals(other$CODE)) {
				return false;
			}
			String this$NAME = getNAME();
			String other$NAME = other.getNAME();
			if (this$NAME == null ? other$NAME != null : !this$NAME.equals(other$NAME)) {
				return false;
			}
			// Grade is an int, so it is compared with != instead of a null-safe equals.
			if (getGrade() != other.getGrade()) {
				return false;
			}
			String this$Theme = getTheme();
			String other$Theme = other.getTheme();
			if (this$Theme == null ? other$Theme != null : !this$Theme.equals(other$Theme)) {
				return false;
			}
			String this$ParentCode = getParentCode();
			String other$ParentCode = other.getParentCode();
			if (this$ParentCode == null ? other$ParentCode != null : !this$ParentCode.equals(other$ParentCode)) {
				return false;
			}
			String this$SubclassCount = getSubclassCount();
			String other$SubclassCount = other.getSubclassCount();
			// Last of the six fields. Every field must match, and a null matches only another
			// null.
			if (this$SubclassCount == null ? other$SubclassCount != null
					: !this$SubclassCount.equals(other$SubclassCount)) {
				return false;
			}
			return true;
		}

		public String getCODE() {
			return this.CODE;
		}

		public int getGrade() {
			return this.Grade;
		}

		public String getNAME() {
			return this.NAME;
		}

		public String getParentCode() {
			return this.ParentCode;
		}

		public String getSubclassCount() {
			return this.SubclassCount;
		}

		public String getTheme() {
			return this.Theme;
		}

		/**
		 * Combines the same six fields that equals compares, so equal instances hash equally. Each
		 * step multiplies by 59 and adds the field's hash, or 43 for null. For example, with CODE
		 * null the value is 59 + 43 = 102; with NAME also null it becomes 102 * 59 + 43 = 6061;
		 * with Grade 0 it becomes 357599. Int overflow just wraps, which is harmless for a hash.
		 */
		public int hashCode() {
			

			String $CODE = getCODE();
			int result = 59 + ($CODE == null ? 43 : $CODE.hashCode());
			String $NAME = getNAME();
			result = result * 59 + ($NAME == null ? 43 : $NAME.hashCode());
			
			// The raw int is added, so a negative Grade lowers the sum instead of failing.
			result = result * 59 + getGrade();
			String $Theme = getTheme();
			result = result * 59 + ($Theme == null ? 43 : $Theme.hashCode());
			String $ParentCode = getParentCode();
			result = result * 59 + ($ParentCode == null ? 43 : $ParentCode.hashCode());
			String $SubclassCount = getSubclassCount();
			return result * 59 + ($SubclassCount == null ? 43 : $SubclassCount.hashCode());
		}

		public void setCODE( String CODE) {
			this.CODE = CODE;
		}

		
		public void setGrade( int Grade) {
			this.Grade = Grade;
		}

		public void setNAME( String NAME) {
			this.NAME = NAME;
		}

		public void setParentCode( String ParentCode) {
			this.ParentCode = ParentCode;
		}

		public void setSubclassCount( String SubclassCount) {
			this.SubclassCount = SubclassCount;
		}

		public void setTheme( String Theme) {
			this.Theme = Theme;
		}

		public String toString() {
			// Uses the same field order as equals and hashCode, which makes a mismatch reported by
			// equals easy to spot in the output.
			return StringUtil.newBuilder("TXQ0001.ClassInfo(CODE=").append(getCODE()).append(", NAME=").append(getNAME())
					.append(", Grade=").append(getGrade()).append(", Theme=").append(getTheme()).append(", ParentCode=")
					.append(getParentCode()).append(", SubclassCount=").append(getSubclassCount()).append(")")
					.toString();
		}
	}
}
