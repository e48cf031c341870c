/*
 * Serializable saved-article record of title, view count and collection id; Lombok supplies
 * getters, setters, toString and constructors, but not equals.
 */
package com.drarorel.reader.bean.TEM;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/*
收藏文章实体类（即：收藏的论文实体类）
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class FavorArticleBean implements Serializable {

    private String Title;
    private int ViewCount;
    private String CollectionId;

}
