/*
 * Builds a fixed list of ten menu entries through the static getMenu, each pairing a one-letter
 * code with a display name.
 */
package com.drarorel.reader.bean.TEM;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data @NoArgsConstructor @AllArgsConstructor
public class SubMenuBean {
    private String code;
    private String name;

    public static ArrayList<SubMenuBean> getMenu() {
        ArrayList<SubMenuBean> beans = new ArrayList<>();
        // The bound of 10 matches the ten switch cases. An index without a case adds no entry.
        for (int i = 0; i < 10; i++) {
            switch (i) {
                case 0:
                    beans.add(new SubMenuBean("I","信息"));
                    break;
                case 1:
                    beans.add(new SubMenuBean("E","医药"));
                    break;
                case 2:
                    beans.add(new SubMenuBean("J","经济"));
                    break;
                case 3:
                    beans.add(new SubMenuBean("D","农业"));
                    break;
                case 4:
                    beans.add(new SubMenuBean("B","工程Ⅰ"));
                    break;
                case 5:
                    beans.add(new SubMenuBean("C","工程Ⅱ"));
                    break;
                case 6:
                    beans.add(new SubMenuBean("A","理工"));
                    break;
                case 7:
                    beans.add(new SubMenuBean("F","人文"));
                    break;
                case 8:
                    beans.add(new SubMenuBean("G","社科Ⅰ"));
                    break;
                case 9:
                    beans.add(new SubMenuBean("H","社科Ⅱ"));
                    break;
            }
        }
        return beans;
    }

}
