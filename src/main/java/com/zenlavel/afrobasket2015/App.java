/*
 * Application subclass that adds nothing to the platform's default behavior.
 */
package com.zenlavel.afrobasket2015;

import android.app.Application;

public class App extends Application {
}
