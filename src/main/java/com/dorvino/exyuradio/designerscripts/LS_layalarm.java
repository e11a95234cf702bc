/*
 * Lays out the alarm screen for the given width, height and scale. Every view is scaled first. One
 * image is put at the top and a second just below it, both at 70% of the width and centred. Two
 * more images get heights from their current widths and are pinned above the bottom edge. Later
 * steps read sizes set earlier, so the order of statements matters.
 */
package com.dorvino.exyuradio.designerscripts;

public class LS_layalarm {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imgbudjenje").vw.setTop((int)((0)*scale));
views.get("imgbudjenje").vw.setWidth((int)((0.7)*width));
// Height follows the width at a fixed ratio, e.g. width 700 gives 700/2.6822157 ≈ 260.
views.get("imgbudjenje").vw.setHeight((int)((views.get("imgbudjenje").vw.getWidth()/2.6822157)));
views.get("imgbudjenje").vw.setLeft((int)((0.5)*width - (views.get("imgbudjenje").vw.getWidth()/2)));

views.get("imgzvonisat").vw.setWidth((int)((0.7)*width));
views.get("imgzvonisat").vw.setHeight((int)((views.get("imgzvonisat").vw.getWidth()*1.025)));
views.get("imgzvonisat").vw.setLeft((int)((0.5)*width - (views.get("imgzvonisat").vw.getWidth()/2)));
// Sits 10 scaled units below the top image, so that image's top and height must already be set.
views.get("imgzvonisat").vw.setTop((int)((views.get("imgbudjenje").vw.getTop())+(views.get("imgbudjenje").vw.getHeight())+(10)*scale));

views.get("imgustaosam").vw.setHeight((int)((views.get("imgustaosam").vw.getWidth()/1.0289855)));
views.get("imgdajmijospetminuta").vw.setHeight((int)((views.get("imgdajmijospetminuta").vw.getWidth()/1.0289855)));
views.get("imgustaosam").vw.setTop((int)((1)*height - (views.get("imgustaosam").vw.getHeight()) - (40)*scale));
views.get("imgdajmijospetminuta").vw.setTop((int)((1)*height - (views.get("imgdajmijospetminuta").vw.getHeight()) - (40)*scale));

}
}
