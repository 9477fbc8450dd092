package com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.photolib.helper.collage;

import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.holder.EditorBaseActivityHolder;
import com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.surface.operation.menu.Menu;

import java.util.ArrayList;
import java.util.List;

public class CollageEditorBaseHelper extends com.Eldatec.PhotoMaker.PrincessCamera.mirrorphoto.corephoto.helper.collage.CollageEditorBaseHelper {

    public CollageEditorBaseHelper(EditorBaseActivityHolder holder) { super(holder);}

    @Override
    protected List loadMenus() {
        List menus = new ArrayList<Menu>();
        // The last arguments run 1, 2, 3 in insertion order; the third argument is null for all
        // three.
        menus.add(new Menu("Effect","thumbs/menus/menu_effect.png",null,1));
        menus.add(new Menu("Frame", "thumbs/menus/menu_frame.png",null,2));
        menus.add(new Menu("Reso","thumbs/menus/menu_reso.png",null,3));

        return menus;
    }
}
