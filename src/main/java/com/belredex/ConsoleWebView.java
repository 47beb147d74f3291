/*
 * Keeps console text in a StringBuilder and mirrors it into a WebView page whose script functions
 * append, clear and highlight text. Appending or clearing changes the kept text under its lock,
 * then runs flush on the FX thread. flush uses counters to send the page only what it lacks. Until
 * the page reports a successful load, flush does nothing, and the load listener then sends
 * everything kept so far. loadView must be called before bindContextMenu, which uses the view it
 * creates.
 */
package com.belredex;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.web.WebView;

import netscape.javascript.JSObject;

/**
 * Console output shown in a WebView page. It may be called from any thread: the page is only
 * touched on the FX thread, and the text is also kept here for copying.
 */
public class ConsoleWebView {
    /**
     * appendText adds a text node, so console text is never read as markup, and scrolls to the
     * bottom. highlightMatches rebuilds the pre element from its plain text by splitting on the
     * literal query, escaping each piece and joining with a mark element. For "a<b a" and query
     * "a", it yields mark a, then "&lt;b ", then mark a, and scrolls to the first mark. An empty
     * query puts the plain text back.
     */
    private static final String PAGE = "<html><head><style>"
            + "body{margin:4px;font-family:monospace;font-size:12px;}"
            + "pre{margin:0;white-space:pre-wrap;word-wrap:break-word;}"
            + "mark{background:yellow;}"
            + "</style><script>"
            + "function out(){return document.getElementById('out');}"
            + "function appendText(t){out().appendChild(document.createTextNode(t));window.scrollTo(0,document.body.scrollHeight);}"
            + "function clearOutput(){out().textContent='';}"
            + "function esc(t){return t.replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;');}"
            + "function highlightMatches(q){var t=out().textContent;"
            + "if(!q){out().textContent=t;return;}"
            + "var parts=t.split(q);out().innerHTML=parts.map(esc).join('<mark>'+esc(q)+'</mark>');"
            + "var m=document.getElementsByTagName('mark');if(m.length>0){m[0].scrollIntoView();}}"
            + "</script></head><body><pre id='out'></pre></body></html>";

    /**
     * This builder is also the lock guarding the counters cleared, shownCleared and shown.
     */
    private final StringBuilder output = new StringBuilder();
    private WebView webView;
    private boolean loaded = false;
    // Page state: how much of the output it shows, and after which clear
    private int cleared = 0;
    private int shownCleared = 0;
    private int shown = 0;

    /**
     * Creates the view; callers put it into a ScrollPane.
     */
    public Node loadView() {
        webView = new WebView();
        webView.setContextMenuEnabled(false);
        // The listener is added before loadContent so the SUCCEEDED state cannot be missed.
        webView.getEngine().getLoadWorker().stateProperty().addListener((ov, oldState, newState) -> {
            if (newState == Worker.State.SUCCEEDED) {
                // loaded is set before flush so flush passes its guard and sends text appended
                // before the page was ready.
                loaded = true;
                flush();
            }
        });
        webView.getEngine().loadContent(PAGE);
        return webView;
    }

    public void appendLine(String text) {
        synchronized (output) {
            output.append(text).append('\n');
        }
        // flush runs at once on the FX thread; from any other thread it is queued with runLater.
        onFxThread(this::flush);
    }

    public void clearOutput() {
        synchronized (output) {
            output.setLength(0);
            // A counter rather than a flag lets flush spot a clear even after new text has been
            // appended. For example, clearing and then appending "x" moves cleared from 0 to 1.
            // flush sees 0 against 1, clears the page, resets shown to 0, and then sends "x\n".
            cleared++;
        }
        onFxThread(this::flush);
    }

    public String getOutputText() {
        synchronized (output) {
            return output.toString();
        }
    }

    public void highlightMatches(String text) {
        onFxThread(() -> {
            // A highlight asked for before the page has loaded is dropped, not queued.
            if (loaded) {
                call("highlightMatches", text);
            }
        });
    }

    public void bindContextMenu(ContextMenu contextMenu) {
        // webView is read on the FX thread, so it is null here unless loadView ran first.
        onFxThread(() -> webView.setOnContextMenuRequested(e -> contextMenu.show(webView, e.getScreenX(), e.getScreenY())));
    }

    // Brings the page up to the kept text; runs on the FX thread only
    private void flush() {
        if (!loaded) {
            return;
        }
        synchronized (output) {
            if (shownCleared != cleared) {
                call("clearOutput", "");
                shownCleared = cleared;
                shown = 0;
            }
            // Only the tail past shown is sent. With shown at 6 and 10 characters kept,
            // substring(6) sends the last 4, and shown becomes 10.
            if (output.length() > shown) {
                call("appendText", output.substring(shown));
                shown = output.length();
            }
        }
    }

    /**
     * Gets the page's window object and calls the named script function with a single string
     * argument.
     */
    private void call(String function, String argument) {
        ((JSObject) webView.getEngine().executeScript("window")).call(function, argument);
    }

    private void onFxThread(Runnable runnable) {
        if (Platform.isFxApplicationThread()) {
            runnable.run();
        } else {
            Platform.runLater(runnable);
        }
    }
}
