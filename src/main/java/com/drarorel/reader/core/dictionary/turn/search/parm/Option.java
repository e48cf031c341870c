/*
 * Groups string constants under the nested DataBase and Type classes, which are read as static
 * fields without creating any instance.
 */
package com.drarorel.reader.core.dictionary.turn.search.parm;

public class Option {

    public class DataBase {

        public static final String Entry  = "CRFD";
        public static final String HandBook = "CRFDBASEINFO";
        public static final String Image = "crfdpic";

    }

    public class Type {
        public static final String Total = "total";
        public static final String Image = "image";

    }

}
