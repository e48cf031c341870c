package com.drarorel.reader.bean.TEM;

import java.io.Serializable;

import lombok.Data;

/**
 * A subject (one row of the cjfd_cls table in base.db): passed whole between screens as the
 * "SubjectBean" extra, so it is Serializable.
 */
@Data
public class SubjectBean implements Serializable {

    private String code;

    private String name;

    private String grade;

    private String parent;

    private String description;
}
