/*
 * Groups Mine-tab menus into a list of lists.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

/**
 * The Mine tab's menus by group: 0 the balance card, 1 the rows, 2 the banner, 3 the grid.
 */
public class MineMenuEntity {

    /**
     * Indexed by group, so menu.get(1) holds the rows.
     */
    public List<List<MenuEntity>> menu;
}
