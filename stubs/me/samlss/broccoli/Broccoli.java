// Stand-in for Broccoli (me.samlss:broccoli:1.0.0, not served): placeholder backgrounds on views while content loads.
// The app adds no placeholder views, so there is nothing to draw or to take away.
package me.samlss.broccoli;

public class Broccoli {

    public void show() {
    }

    public void removeAllPlaceholders() {
    }
}
