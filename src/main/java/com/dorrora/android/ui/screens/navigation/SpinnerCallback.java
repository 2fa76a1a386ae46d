/*
 * Callback given the position of the item picked in a spinner.
 */
package com.dorrora.android.ui.screens.navigation;

public interface SpinnerCallback {

    void itemSelected(int position);

}
