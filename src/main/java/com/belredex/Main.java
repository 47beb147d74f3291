package com.belredex;

import javafx.application.Application;

/**
 * Program entry. JavaFX does not launch an Application subclass that is itself the main class
 * from the class path, so this plain class starts BelreDexApp.
 */
public class Main {
    public static void main(String[] args) {
        // Blocks until the JavaFX platform exits; args reach the application's parameters.
        Application.launch(BelreDexApp.class, args);
    }
}
