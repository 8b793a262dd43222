/* Stand-in for the iOSDialog library, which no registry serves: called when a dialog button is tapped. */
package com.gdacciaro.iOSDialog;

public interface iOSDialogClickListener {
    void onClick(iOSDialog dialog);
}
