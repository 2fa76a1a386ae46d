// Stand-in for the unserved droidninja filepicker library: how the picker orders files. The
// stand-in only sorts by file name.
package droidninja.filepicker.models.sort;

public enum SortingTypes {
    name
}
