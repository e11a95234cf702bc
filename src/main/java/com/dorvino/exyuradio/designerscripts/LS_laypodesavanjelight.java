/*
 * Scales every view at rate 0.3 and then sets the settings screen's line heights: 2*scale for the
 * top line and 1*scale for the others.
 */
package com.dorvino.exyuradio.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_laypodesavanjelight {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlgorecrta").vw.setHeight((int)((2d * scale)));
views.get("pnlcrtanula").vw.setHeight((int)((1d * scale)));
views.get("pnlcrtajedan").vw.setHeight((int)((1d * scale)));
views.get("pnlcrtadva").vw.setHeight((int)((1d * scale)));
views.get("pnlcrtatri").vw.setHeight((int)((1d * scale)));
// Places the line two line-heights above the menu height, so with scale 3 and menu height 150 the
// top is 138.
views.get("pnlgorecrta").vw.setTop((int)(((views.get("pnlmenugore").vw.getHeight()-views.get("pnlgorecrta").vw.getHeight())-views.get("pnlgorecrta").vw.getHeight())));
;
// Half the width minus half the button's width centres it.
views.get("cmdsacuvaj").vw.setLeft((int)((0.5d*width - (views.get("cmdsacuvaj").vw.getWidth()/2))));
}
}
