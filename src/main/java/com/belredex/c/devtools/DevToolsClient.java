/*
 * Drives a DevTools-protocol debugging session over one WebSocket: it turns debugger and runtime
 * commands into JSON requests, each with an ID from a single increasing counter, and the listener
 * calls back into it for parsed scripts, call frames of a pause, property replies and breakpoint
 * IDs. Script IDs are mapped to file paths as scripts are parsed, and those paths decide where
 * breakpoints are sent and which file opens when execution pauses. When a source map is in use,
 * only the script at mainPath is mapped, and breakpoints and pause locations are translated
 * between its lines and the sources' lines. setUrl must come before connect, and connect before
 * any sending method, since each one sends through the socket connect creates.
 */
package com.belredex.c.devtools;

import com.belredex.EditorControllerHelper;
import com.belredex.debug.DebugFrame;
import com.belredex.debug.DebuggerTab;
import com.belredex.debug.VariableItem;
import com.belredex.sourcemap.SourceMap;
import com.belredex.sourcemap.SourceMapEntry;
import com.belredex.sourcemap.SourceMapParser;
import com.belredex.serializable.JsDebuggerRequest;
import com.belredex.serializable.Location;
import com.belredex.serializable.Params;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DevToolsClient {

    private EditorControllerHelper ide;
    private DebuggerTab controller;

    /**
     * Created by connect; every sending method writes to it, so none may run before a successful
     * connect.
     */
    private WebSocket socket;
    /**
     * Stays null until setUrl; connect does nothing while it is null.
     */
    private String url = null;
    /**
     * Last ID handed out; nextRequestId pre-increments it, so the first request gets 1. Local
     * variables named requestId in the methods below shadow it.
     */
    private int requestId = 0;
    /**
     * Script ID to path, filled by onScriptParsed; the path is absolute when the script URL
     * converts to a file, otherwise the URL text as the debugger sent it.
     */
    private HashMap<String, String> scriptPaths = new HashMap<>();
    /**
     * Frames of the current pause in the order addCallFrame received them; requestProperties falls
     * back to index 0 when no frame is given.
     */
    private ArrayList<DebugFrame> callFrames = new ArrayList<>();
    /**
     * Tree item under which the properties of a reply are filed, keyed by that reply's request ID.
     */
    private HashMap<Integer, VariableItem> variables = new HashMap<>();
    /**
     * Per request ID, whether object properties in the reply should have their own properties
     * requested (see addVariable).
     */
    private HashMap<Integer, Boolean> pendingFlags = new HashMap<>();
    /**
     * Scope type ("local", "block", "global", ...) by the scope's object ID, used as the label of
     * its root node.
     */
    private HashMap<String, String> scopeTypes = new HashMap<>();
    /**
     * Maps a setBreakpoint request ID to its "path:line" key, and that key to the breakpoint ID the
     * debugger answered with, which is the one to remove it by.
     */
    private HashMap<Integer, String> breakpointRequests = new HashMap<>();
    private HashMap<String, String> breakpointIds = new HashMap<>();

    /**
     * Decides whether startDebugging sends Debugger.enable or Debugger.disable.
     */
    private Boolean debuggerEnabled = true;
    /**
     * Frame whose scopes were last requested; evaluateOnCallFrame takes its call frame ID.
     */
    private DebugFrame currentFrame;

    private String sourceMapPath = null;
    private Boolean useSourceMap = false;
    /**
     * Parsed lazily, once, by whichever of showLocation, onScriptParsed or addBreakpoint needs it
     * first.
     */
    private SourceMap sourceMap = null;
    /**
     * Path of the generated script the source map describes; only that script's locations are
     * translated.
     */
    private String mainPath;

    private DevToolsListener listener;

    public DevToolsClient(
            EditorControllerHelper ide, DebuggerTab controller,
            String sourceMapPath, Boolean useSourceMap, String mainPath) {
        this.ide = ide;
        this.controller = controller;

        this.useSourceMap = useSourceMap;
        this.sourceMapPath = sourceMapPath;
        this.mainPath = mainPath;
    }

    /**
     * The listener is attached before connecting so it receives events from the first frame on,
     * and auto-flush sends each text frame at once.
     */
    public void connect() throws WebSocketException, IOException {
        if (url != null) {
            socket = new WebSocketFactory().createSocket(url);
            listener = new DevToolsListener(this);
            socket.addListener(listener);
            socket.setAutoFlush(true);
            socket.connect();
            Log.info("Attached to URL = '" + url + "'");
        }
    }

    private void sendSetBreakpoint(String scriptId, Integer lineNumber, String key) {
        // The debugger expects 0-based line numbers.
        String setBreakPoint = buildSetBreakpointRequest(lineNumber - 1, scriptId);
        breakpointRequests.put(requestId, key);
        socket.sendText(setBreakPoint);
    }

    /**
     * Returns the ID of the last request it set up. With a null objectId it rebuilds the view of a
     * frame as three root items, local scope, global scope and this, each with its own ID and
     * flag, and addVariable sends their getProperties requests. With an objectId it sends one
     * Runtime.getProperties and files item so the reply lands under it.
     */
    public int requestProperties(
            String objectId, boolean loadChildren, VariableItem item, DebugFrame df) {
        int requestId = nextRequestId();

        try {
            if (objectId == null) {
                if (df == null) {
                    // The top frame of the pause; with no recorded frames get throws and the catch
                    // below logs it.
                    df = callFrames.get(0);
                }
                // Kept so a later evaluateOnCallFrame runs against the frame being shown.
                currentFrame = df;

                pendingFlags.put(requestId, loadChildren);
                // Roots go through addVariable with hasChildren true, which adds the node and,
                // when loadChildren is set, requests its properties.
                addVariable(scopeTypes.get(df.getLocalObjectId()), null, df.getLocalObjectId(), requestId, true, false);

                requestId = nextRequestId();
                pendingFlags.put(requestId, loadChildren);
                // Only the global root passes isRoot, and only when its recorded scope type is
                // exactly global.
                addVariable(scopeTypes.get(df.getGlobalObjectId()), null, df.getGlobalObjectId(), requestId, true,
                        "global".equals(scopeTypes.get(df.getGlobalObjectId())));

                requestId = nextRequestId();
                pendingFlags.put(requestId, loadChildren);
                // The this root has no scope type of its own, so its label is fixed.
                addVariable("this", null, df.getThisObjectId(), requestId, true, false);

            } else {
                pendingFlags.put(requestId, loadChildren);

                if (item != null) {
                    // Without an item, addVariable finds nothing under this ID and the properties
                    // go to the top level.
                    variables.put(requestId, item);
                }

                socket.sendText(buildGetPropertiesRequest(objectId, requestId));
            }

        } catch (Exception ex) {
            Log.logException(ex);
        }

        // In the null-objectId branch this is the ID made for the this root, the third of the
        // three.
        return requestId;
    }

    /**
     * With children and a non-null objectId, that object gets a further
     * properties request; otherwise a leaf is added under the item kept for requestId, or at the
     * top level.
     */
    public void addVariable(
            String name, String value,
            String objectId, Integer requestId,
            Boolean hasChildren, Boolean isRoot) {
        
        // An object with an ID becomes an expandable node; any other value, or an object without
        // an ID, becomes a leaf.
        if (hasChildren && objectId != null) {
            // variables.get yields null when no item is filed under requestId. The nested request
            // below passes loadChildren false, so its object properties become nodes without
            // further requests and one level is loaded per request.
            VariableItem item = controller
                    .getDebugVarsExplorerPane()
                    .addVariable(name, value, objectId, variables.get(requestId), null, null);
            
            // Throws when no flag was stored for requestId, because the null Boolean is unboxed.
            if (pendingFlags.get(requestId)) {
                // Reuses requestId for the new request's ID so the child item is filed under the ID
                // its reply will carry.
                requestId = requestProperties(objectId, false, null, null);

                if (isRoot) {
                    // Only a global scope root passes isRoot, so the listener follows the ID of the
                    // global scope's properties request.
                    listener.setGlobalScopeRequestId(requestId);
                }

                // Filed under the new request's ID, so the reply's properties appear as children
                // of this node.
                variables.put(requestId, item);
            }

        } else if (variables.containsKey(requestId)) {
            // String.valueOf turns a null value into the text null.
            controller
                    .getDebugVarsExplorerPane()
                    .addVariable(name, String.valueOf(value), null, variables.get(requestId), null, null);
        } else {
            controller
                    .getDebugVarsExplorerPane()
                    .addVariable(name, String.valueOf(value), null, null, null, null);
        }
        
      // Runs on every call, handing this client to the pane for evaluations.
      controller.getDebugVarsExplorerPane().setJsEvaluator(this);
    }

    /**
     * Records the scope types so requestProperties can label the frame's roots, and appends the
     * frame both to callFrames and to the call-stack list.
     */
    public void addCallFrame(
            String id, Integer lineno,
            String thisObjectId, String localObjectId,
            String globalObjectId, String callFrameId,
            String localScopeType, String globalScopeType) {
        scopeTypes.put(localObjectId, localScopeType);
        scopeTypes.put(globalObjectId, globalScopeType);
        
        // Null when no scriptParsed was seen for this ID.
        String scriptPath = scriptPaths.get(id);

        // Convert the 0-based line number to 1-based.
        DebugFrame df = new DebugFrame(
                scriptPath, scriptPath,
                lineno + 1, localObjectId, thisObjectId,
                globalObjectId, callFrameId);

        // Index 0 is the first frame added since the last clearCallFrames.
        callFrames.add(df);

        try {
            // A UI failure is only logged; the frame stays in callFrames.
            controller
                    .getDebugCallStackList()
                    .getItems()
                    .add(df);
        } catch (Exception ex) {
            Log.logException(ex);
        }
    }

    /**
     * Clears the previous pause's variables, then opens the paused line and raises the window;
     * frames are not handled here.
     */
    public void onPaused(String id, int lineno) {
        try {
            // update ui
            controller.refreshToolbar();
            controller.getDebugVarsExplorerPane().clearVariables();

            // show location
            showLocation(id, lineno);
            CoreUtils.bringToFront();
            
        } catch (Exception ex) {
            Log.logException(ex);
        }
    }

    public void resume() {
        socket.sendText(buildRequest("Debugger.resume", nextRequestId()));
    }

    public void pause() {
        socket.sendText(buildRequest("Debugger.pause", nextRequestId()));
    }

    /**
     * After this, requestProperties without a frame fails until addCallFrame records new frames.
     */
    public void clearCallFrames() {
        callFrames.clear();
        controller.clearDebugView();
    }

    /**
     * With onCallFrame the expression runs on currentFrame, so a frame must have been selected
     * before; without it, it runs in the global context (Runtime.evaluate), which also answers
     * while the program is not paused.
     */
    public void evaluateOnCallFrame(String expression, Boolean onCallFrame) {
        socket.sendText(buildEvaluateRequest(nextRequestId(), expression, onCallFrame));
    }

    public void print(String message) {
        controller.getConsole().appendLine(message);
    }

    public void stepOver() {
        socket.sendText(buildRequest("Debugger.stepOver", nextRequestId()));
    }

    public void stepInto() {
        socket.sendText(buildRequest("Debugger.stepInto", nextRequestId()));
    }

    public void stepOut() {
        socket.sendText(buildRequest("Debugger.stepOut", nextRequestId()));
    }

    public void showLocation(String id, int lineno) {
        if (useSourceMap && sourceMapPath != null && scriptPaths.get(id).equals(mainPath)) {
            try {
                // Loaded here only if neither onScriptParsed nor addBreakpoint has loaded it yet.
                if (sourceMap == null) {
                    File f = new File(sourceMapPath);
                    sourceMap = SourceMapParser.parse(
                            new String(Files.readAllBytes(f.toPath())), f);
                }

                // The debugger sends 0-based lines, so we add 1 to
                // the line number when fetching a source map entry.
                SourceMapEntry entry = sourceMap.getEntry(lineno + 1, 1);

                // Source paths in the map are joined to the selected project directory.
                if (entry != null) {
                    // Subtract 1 from the mapped source line number.
                    ide.explorerTree
                            .getFileOperations()
                            .openFileAtLine(AppConstants.selectedPath + File.separator +
                                    entry.getSource(), entry.getLine() - 1);
                }

            } catch (Exception ex) {
                Log.logException(ex);
            }

        } else if (!useSourceMap || sourceMapPath != null) {
            // Without a map, or in a script other than the mapped output, the debugger's line
            // number is passed as is.
            ide.explorerTree
                    .getFileOperations()
                    .openFileAtLine(scriptPaths.get(id), lineno);
        }
    }

    /**
     * The view is cleared before the close frame is sent.
     */
    public void disconnect() {
        controller.clearDebugView();
        socket.sendClose();
    }

    /**
     * Runtime and the debugger domain are set up first, and only then does runIfWaitingForDebugger
     * let a target paused at startup continue.
     */
    public void startDebugging() {
        socket.sendText(
                buildRequest("Runtime.enable", nextRequestId()));

        if (debuggerEnabled) {
            enableDebugger();
        } else {
            disableDebugger();
        }

        socket.sendText(
                buildRequest("Runtime.runIfWaitingForDebugger", nextRequestId()));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Called for each parsed script: stores its path and sends the stored breakpoints that belong
     * to it.
     */
    public void onScriptParsed(String scriptPath, String id) {
        try {
            scriptPath = Paths.get(new URL(scriptPath).toURI()).toFile().getAbsolutePath();
        } catch (Exception e) {
            Log.debug("Failed to parse URL -> " + scriptPath);
        }

        scriptPaths.put(id, scriptPath);

        // With a map, only the script at mainPath gets breakpoints, and they are gathered from
        // every source in the map; other scripts get none.
        if (useSourceMap && sourceMapPath != null && scriptPath.equals(mainPath)) {
            try {
                if (sourceMap == null) {
                    File f = new File(sourceMapPath);
                    sourceMap = SourceMapParser.parse(
                            new String(Files.readAllBytes(f.toPath())), f);
                }

                // Send the mapped break points to the debugger.
                if (sourceMap != null && !sourceMap.getSources().isEmpty()) {
                    
                    for (String source : sourceMap.getSources()) {
                        // The breakpoint store is looked up by the source's project-relative path.
                        List<Integer> breakpoints = CoreUtils.settings.getBreakpoints(source);

                        if (breakpoints != null && breakpoints.size() > 0) {
                            for (Integer lineno : breakpoints) {
                                // Entries of the stored source line, looked up at column 1.
                                List<SourceMapEntry> entries
                                        = new ArrayList<>(sourceMap.getEntries(source, lineno, 1));

                                // A source line with no mapped entry gets no breakpoint.
                                if (!entries.isEmpty()) {
                                    // The first entry's line is the generated line;
                                    // sendSetBreakpoint subtracts 1 from it. The key keeps the
                                    // source path and source line, so removeBreakpoint for that
                                    // source line finds the ID.
                                    sendSetBreakpoint(id, entries.get(0).getLine(), source + ":" + lineno);
                                }
                            }
                        }
                    }
                }

            } catch (Exception ex) {
                Log.logException(ex);
            }

        } else if (!useSourceMap) {
            // Strips the project directory prefix to get the project-relative path breakpoints are
            // stored under, e.g. <project>/src/a.js becomes src/a.js.
            String p = scriptPath.replace(AppConstants.selectedPath + File.separator, "");
            List<Integer> breakpoints = CoreUtils.settings.getBreakpoints(p);

            if (breakpoints != null && breakpoints.size() > 0) {
                for (Integer lineno : breakpoints) {
                    sendSetBreakpoint(id, lineno, p + ":" + lineno);
                }
            }
        }
    }

    /**
     * Every request shares this sequence, so replies can be told apart by ID alone.
     */
    private int nextRequestId() {
        return ++requestId;
    }

    /**
     * Returns null when serialization fails; the exception is only logged, as in the other
     * builders.
     */
    private String buildSetBreakpointRequest(Integer lineNumber, String scriptId) {
        String requestString;

        try {
            JsDebuggerRequest request = new JsDebuggerRequest();
            // Takes its own ID; sendSetBreakpoint reads it back from requestId to match the reply.
            request.setRequestId(nextRequestId());
            request.setMethodName("Debugger.setBreakpoint");

            Params params = new Params();
            Location loc = new Location();
            loc.setScriptId(scriptId);
            loc.setLineNumber(lineNumber);

            params.setLocation(loc);
            request.setRequestParams(params);
            requestString = CoreUtils.getObjectMapper().writeValueAsString(request);

        } catch (Exception ex) {
            requestString = null;
            Log.logException(ex);
        }

        return requestString;
    }

    private String buildGetPropertiesRequest(String objectId, Integer requestId) {
        String requestString;

        try {
            JsDebuggerRequest request = new JsDebuggerRequest();
            request.setRequestId(requestId);
            request.setMethodName("Runtime.getProperties");

            Params params = new Params();
            params.setObjectId(objectId);

            request.setRequestParams(params);
            requestString = CoreUtils.getObjectMapper().writeValueAsString(request);

        } catch (Exception ex) {
            requestString = null;
            Log.logException(ex);
        }

        return requestString;
    }

    private String buildEvaluateRequest(Integer requestId, String expression, Boolean onCallFrame) {
        String requestString;

        try {
            // Properties requested with this ID should be printed.
            listener.trackId(requestId);

            JsDebuggerRequest request = new JsDebuggerRequest();
            request.setRequestId(requestId);
            request.setMethodName(onCallFrame ? "Debugger.evaluateOnCallFrame" : "Runtime.evaluate");

            Params params = new Params();
            params.setExpression(expression);
            // Results come back as remote object references rather than values, so objects can be
            // expanded with getProperties.
            params.setReturnByValue(false);
            if (onCallFrame) {
                // Before any frame was shown currentFrame is null; the exception is logged and
                // null is returned.
                params.setCallFrameId(currentFrame.getCallFrameId());
            }
            params.setIncludeCommandLineAPI(true);

            request.setRequestParams(params);
            requestString = CoreUtils.getObjectMapper().writeValueAsString(request);

        } catch (Exception ex) {
            requestString = null;
            Log.logException(ex);
        }

        return requestString;
    }

    private String buildRequest(String method, Integer requestId) {
        String requestString;

        try {
            JsDebuggerRequest request = new JsDebuggerRequest();
            request.setRequestId(requestId);
            request.setMethodName(method);

            requestString = CoreUtils.getObjectMapper().writeValueAsString(request);

        } catch (Exception ex) {
            requestString = null;
            Log.logException(ex);
        }

        return requestString;
    }

    /**
     * Removes by the ID the debugger gave the breakpoint set for this project-relative path and
     * 1-based line; nothing is sent when none was set.
     */
    public void removeBreakpoint(Integer line, String path) {
        // The mapping is dropped before the request is sent, so each breakpoint ID is used for one
        // removal.
        String breakpointId = breakpointIds.remove(path + ":" + line);

        if (breakpointId != null) {
            try {
                JsDebuggerRequest request = new JsDebuggerRequest();
                request.setRequestId(nextRequestId());
                request.setMethodName("Debugger.removeBreakpoint");

                Params params = new Params();
                params.setBreakpointId(breakpointId);

                request.setRequestParams(params);
                socket.sendText(CoreUtils.getObjectMapper().writeValueAsString(request));

            } catch (Exception ex) {
                Log.logException(ex);
            }
        }
    }

    public void disableDebugger() {
        debuggerEnabled = false;
        // Disabling resumes a paused program without a Debugger.resumed event: drop its frames here.
        clearCallFrames();
        socket.sendText(
                buildRequest("Debugger.disable", nextRequestId()));
    }

    public void enableDebugger() {
        debuggerEnabled = true;
        socket.sendText(
                buildRequest("Debugger.enable", nextRequestId()));
    }

    /**
     * path is project-relative. For a .ts file while a map is in use, the mapped script's ID is
     * looked up and every stored breakpoint of every source in the map is sent again, not only the
     * new one. Without a map the breakpoint goes to the script whose path matches, and nothing is
     * sent for a script not yet parsed.
     */
    public void addBreakpoint(Integer line, String path) {
        String scriptPath = AppConstants.selectedPath + File.separator + path;
        String extension = CoreUtils.getFileExtension(new File(scriptPath));

        // The extension test decides whether the file is treated as a mapped source.
        if (useSourceMap && sourceMapPath != null && "ts".equals(extension)) {
            String scriptId = findScriptId(mainPath);
            
            try {
                
                if (sourceMap == null) {
                    File f = new File(sourceMapPath);
                    
                    sourceMap = SourceMapParser.parse(
                            new String(Files.readAllBytes(f.toPath())), f);
                }

                // Send the mapped break points to the debugger.
                if (sourceMap != null && !sourceMap.getSources().isEmpty()) {
                    
                    for (String source : sourceMap.getSources()) {
                        List<Integer> breakpoints = CoreUtils.settings.getBreakpoints(source);

                        if (breakpoints != null && breakpoints.size() > 0) {
                            for (Integer lineno : breakpoints) { 
                                List<SourceMapEntry> entries
                                        = new ArrayList<>(sourceMap.getEntries(source, lineno, 1));

                                if (!entries.isEmpty()) {
                                    sendSetBreakpoint(scriptId, entries.get(0).getLine(), source + ":" + lineno);
                                }
                            }
                        }
                    }
                }
                
            } catch (Exception ex) {
                Log.logException(ex);
            }
        } else if (!useSourceMap) {
           
            String scriptId = findScriptId(scriptPath);
            
            if (scriptId != null) {
                // The key is the path and the 1-based line as the editor gave them, matching what
                // removeBreakpoint builds.
                sendSetBreakpoint(scriptId, line, path + ":" + line);
            }
        }
    }

    /**
     * Linear reverse lookup over scriptPaths; when two IDs share a path, HashMap iteration order
     * decides which one is returned.
     */
    private String findScriptId(String value) {
        for (Map.Entry<String, String> set
                : scriptPaths.entrySet()) {

            if (Objects.equals(value, set.getValue())) {
                return set.getKey();
            }
        }

        return null;
    }

    /**
     * Called with the reply to a setBreakpoint request; the pending request entry is consumed and
     * its key now points to the debugger's ID.
     */
    public void setBreakpointId(Integer requestId, String breakpointId) {
        breakpointIds.put(breakpointRequests.remove(requestId), breakpointId);
    }

    public void setDebuggerEnabled(Boolean debuggerEnabled) {
        this.debuggerEnabled = debuggerEnabled;
    }
}
