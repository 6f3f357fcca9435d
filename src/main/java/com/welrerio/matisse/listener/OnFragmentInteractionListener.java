/*
 * Declares one no-argument callback method; no implementation is shown here.
 */
package com.welrerio.matisse.listener;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction();
}
