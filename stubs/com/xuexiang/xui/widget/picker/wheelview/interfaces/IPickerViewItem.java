// Stand-in for XUI's IPickerViewItem (com.xuexiang:xui, not served): the text a picker shows for an item.
package com.xuexiang.xui.widget.picker.wheelview.interfaces;

public interface IPickerViewItem {
    String getPickerViewText();
}
