// Stand-in for android-pickers' OnMoreItemPickListener: the items confirmed in a LinkagePicker.
package cn.addapp.pickers.listeners;

public interface OnMoreItemPickListener<T> {
    void onItemPicked(T first, T second, T third);
}
