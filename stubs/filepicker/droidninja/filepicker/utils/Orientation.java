// Stand-in for the unserved droidninja filepicker library: the screen orientation of the picker.
package droidninja.filepicker.utils;

public enum Orientation {
    PORTRAIT_ONLY
}
