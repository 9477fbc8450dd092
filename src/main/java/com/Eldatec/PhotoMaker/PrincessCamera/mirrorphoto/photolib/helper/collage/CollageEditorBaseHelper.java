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
        // The last arguments are the effect and frame types, then 3 for the output size; the third
        // argument is null for all three.
        menus.add(new Menu("Effect","thumbs/menus/menu_effect.png",null,OP_TYPE_EFFECT));
        menus.add(new Menu("Frame", "thumbs/menus/menu_frame.png",null,OP_TYPE_FRAME));
        menus.add(new Menu("Reso","thumbs/menus/menu_reso.png",null,3));

        return menus;
    }
}
