package com.calbeza.component.feeds;

import com.calbeza.component.adapter_framework.DisplayableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu links shown together as one row of the members menu; the type says which group it is
 * (MembersMenuProvider.GROUP_TYPE_ACCOUNT: a grid, GROUP_TYPE_REGULATORY: the regulatory links).
 */
public class MenuLinksGroupDictionary implements DisplayableItem {

    private int type;
    private ArrayList<MenuLink> menuLinks;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MenuLink> getMenuLinks() {
        return menuLinks;
    }

    public void setMenuLinks(List<MenuLink> menuLinks) {
        this.menuLinks = menuLinks == null ? null : new ArrayList<>(menuLinks);
    }
}
