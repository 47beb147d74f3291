/*
 * Wraps a JDI connection to a debuggee and turns its events into updates of the debugger view.
 * attach finds the socket attaching connector, connects to the given port and starts one thread
 * that takes event sets from the VM queue. Breakpoints for classes not loaded yet wait in
 * pendingBreakpoints until a class-prepare event for that class turns them into requests.
 * Breakpoint and step events leave their thread suspended and store it in thread, which resume and
 * the step methods act on, so those rely on a stop having been reported. Variables and call frames
 * are pushed to the view, and source is opened from disk, cached temp copies, an archive or the
 * JDK's src.zip.
 */
package com.belredex.c.session;

import com.belredex.EditorControllerHelper;
import com.belredex.debug.DebugFrame;
import com.belredex.debug.DebuggerTab;
import com.belredex.debug.VariableItem;
import com.belredex.shortcuts.FileUtils;
import com.belredex.shortcuts.Log;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Registry;
import com.belredex.serializable.ClassData;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.BooleanValue;
import com.sun.jdi.Bootstrap;
import com.sun.jdi.ByteValue;
import com.sun.jdi.CharValue;
import com.sun.jdi.DoubleValue;
import com.sun.jdi.Field;
import com.sun.jdi.FloatValue;
import com.sun.jdi.IntegerValue;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.Location;
import com.sun.jdi.LongValue;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ShortValue;
import com.sun.jdi.StackFrame;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.VirtualMachineManager;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Connector;
import com.sun.jdi.connect.IllegalConnectorArgumentsException;
import com.sun.jdi.event.BreakpointEvent;
import com.sun.jdi.event.ClassPrepareEvent;
import com.sun.jdi.event.Event;
import com.sun.jdi.event.EventQueue;
import com.sun.jdi.event.EventSet;
import com.sun.jdi.event.StepEvent;
import com.sun.jdi.event.VMDeathEvent;
import com.sun.jdi.event.VMDisconnectEvent;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.ClassPrepareRequest;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.StepRequest;
import com.sun.tools.jdi.ObjectReferenceImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.application.Platform;

public class JdiEngine {

    /**
     * Set only by attach; resumeVm and detach check it for null.
     */
    private VirtualMachine vm;

    private EditorControllerHelper project;

    /**
     * Lines per fully qualified class name waiting for that class to load; accessed under this
     * object's lock in requestBreakpoint and the class-prepare handler.
     */
    private Map<String, List<Integer>> pendingBreakpoints = new HashMap<String, List<Integer>>();

    /**
     * Last set taken from the queue, written by the event thread.
     */
    private EventSet eventSet;

    /**
     * Request made by the last step call; onStep deletes it when its event arrives.
     */
    private StepRequest stepRequest;

    private DebuggerTab view;

    /**
     * Thread suspended at the latest breakpoint or step event; resume and step act on it.
     */
    private ThreadReference thread;

    /**
     * Frame currently shown in the variables pane, set by showFrame.
     */
    private StackFrame frame;

    /**
     * Off while the breakpoint toggle is off, so requests created later start disabled.
     */
    private boolean breakpointsOn = true;

    /**
     * Maps a source path to a temp file holding that source taken from an archive. It is static,
     * so it is shared by all engines, is also filled by SourceFileVisitor, and lasts for the rest
     * of the process.
     */
    static Map<String, File> sourceCache = new HashMap<>();

    public JdiEngine(EditorControllerHelper project, DebuggerTab view) {
        super();
        this.project = project;
        this.view = view;
    }

    /**
     * A null port does nothing; without a dt_socket connector vm also stays null and no event
     * thread starts. Only the port argument is changed, so other connector defaults are kept.
     */
    public void attach(Integer port) throws IllegalConnectorArgumentsException, IOException {

        if (port != null) {

            VirtualMachineManager vmm = Bootstrap.virtualMachineManager();

            AttachingConnector socket = null;

            for (AttachingConnector ac : vmm.attachingConnectors()) {
              if ((ac.transport().name().equals("dt_socket"))) {
                socket = ac;
                break;
              }
            }

            if (socket != null) {

                Map<String, Connector.Argument> env = socket.defaultArguments();

                Connector.IntegerArgument portNumberArg = (Connector.IntegerArgument) env.get("port");

                portNumberArg.setValue(port);

                vm = socket.attach(env);

                startEventThread();

                Log.info("Attached to process = '" + vm.name() + "' at port = " + port);

                view.appendError("Attached to process = '" + vm.name() + "' at port = " + port);
            }

        }
    }

    public synchronized void requestBreakpoint(Integer line, String className) {

        try {
            ReferenceType type = vm.classesByName(className).get(0);
            createBreakpointRequest(line, className);
        } catch (Exception e) {
            if (pendingBreakpoints.containsKey(className)) {
                pendingBreakpoints.get(className).add(line);
            } else {
                List<Integer> ln = new ArrayList<Integer>();
                ln.add(line);
                pendingBreakpoints.put(className, ln);
                requestClassPrepare(className);
            }
        }

    }

    /**
     * Every request whose location equals the first location of the line is disabled; with no
     * requests at all the class is not looked up. Failures such as an unloaded class are only
     * logged.
     */
    public void disableBreakpoint(Integer line, String className) {

        try {

            EventRequestManager mgr = vm.eventRequestManager();

            if (!mgr.breakpointRequests().isEmpty()) {
                ReferenceType refType = vm.classesByName(className).get(0);

                Location location = refType.locationsOfLine(line).get(0);

                for (BreakpointRequest request : mgr.breakpointRequests()) {
                    if (request.location().equals(location)) {
                        request.disable();
                    }
                }
            }
        } catch (Exception e) {
            Log.logException(e);
        }
    }

    public void disableAllBreakpoints() {

        // Cleared before the loop so requests created afterwards, pending ones included, start
        // disabled.
        breakpointsOn = false;

        try {

            EventRequestManager mgr = vm.eventRequestManager();

            if (!mgr.breakpointRequests().isEmpty()) {

                for (BreakpointRequest request : mgr.breakpointRequests()) {
                    request.disable();
                }
            }
        } catch (Exception e) {
            Log.logException(e);
        }
    }

    public void enableAllBreakpoints() {

        // Set before the loop so requests created afterwards start enabled.
        breakpointsOn = true;

        try {

            EventRequestManager mgr = vm.eventRequestManager();

            if (!mgr.breakpointRequests().isEmpty()) {

                for (BreakpointRequest request : mgr.breakpointRequests()) {
                    request.enable();
                }
            }
        } catch (Exception e) {
            Log.logException(e);
        }
    }

    private void requestClassPrepare(String className) {
        ClassPrepareRequest cpr = vm.eventRequestManager().createClassPrepareRequest();
        // Only the loading thread is suspended, so the breakpoints can be added before it runs the
        // class; the event loop resumes it afterwards.
        cpr.setSuspendPolicy(ClassPrepareRequest.SUSPEND_EVENT_THREAD);
        cpr.addClassFilter(className);
        cpr.enable();
    }

    /**
     * Uses the first code location of the line; a line without code gives an empty list, and the
     * exception is only logged, so no breakpoint is made. The request suspends only the thread
     * that hits it, and starts enabled or disabled to match breakpointsOn.
     */
    private void createBreakpointRequest(Integer line, String className) {
        try {
            ReferenceType referenceType = vm.classesByName(className).get(0);
            Location location = referenceType.locationsOfLine(line).get(0);
            if (null != location) {
                BreakpointRequest breakpointRequest = vm.eventRequestManager().createBreakpointRequest(location);
                breakpointRequest.setSuspendPolicy(BreakpointRequest.SUSPEND_EVENT_THREAD);
                breakpointRequest.setEnabled(breakpointsOn);
            }
        } catch (Exception e) {
            Log.logException(e);
        }

    }

    /**
     * Daemon-less loop that blocks on the event queue until the VM disconnects, which ends it
     * through VMDisconnectedException. The set being handled is kept in eventSet.
     */
    private void startEventThread() {

        // Fetched once; each remove blocks until the next event set arrives.
        EventQueue queue = vm.eventQueue();

        new Thread(() -> {

            try {
                        while (true) {
                            // Sets holding a breakpoint or step event are not resumed here, which
                            // keeps the hit thread suspended until resume or a step.
                            eventSet = queue.remove();

                            for (Event event : eventSet) {
                                if (event instanceof ClassPrepareEvent) {
                                    ClassPrepareEvent classPrepEvent = (ClassPrepareEvent) event;
                                    ReferenceType refType = classPrepEvent.referenceType();

                                    // Under the lock requestBreakpoint takes, so a line it adds
                                    // for this class is set here or finds the class loaded.
                                    synchronized (this) {
                                        List<Integer> ln = pendingBreakpoints.get(refType.name());

                                        if (null != ln) {
                                            for (Integer line : ln) {
                                                createBreakpointRequest(line, refType.name());
                                            }
                                            // With the entry gone, a later requestBreakpoint for
                                            // this class goes through classesByName instead.
                                            pendingBreakpoints.remove(refType.name());
                                        }
                                    }

                                    // Resumes the thread suspended by the class-prepare request.
                                    eventSet.resume();
                                } else if (event instanceof BreakpointEvent) {

                                    final Event eve = event;
                                    // View and JDI work for the hit runs on the JavaFX thread,
                                    // while the event thread goes straight back to waiting.
                                    Platform.runLater(() -> {
                                        try {

                                            view.refreshToolbar();

                                            final BreakpointEvent breakpointEvent = (BreakpointEvent) eve;

                                            showSourceLine(breakpointEvent.location().sourcePath(), breakpointEvent.location().lineNumber());

                                            onBreakpoint(breakpointEvent);

                                        } catch (Exception e) {
                                            Log.logException(e);
                                        }
                                    });
                                } else if (event instanceof StepEvent) {

                                    final Event eve = event;
                                    Platform.runLater(() -> {
                                        try {

                                            view.refreshToolbar();

                                            final StepEvent stepEvent = (StepEvent) eve;

                                            showSourceLine(stepEvent.location().sourcePath(), stepEvent.location().lineNumber());

                                            onStep(stepEvent);
                                        } catch (Exception e) {
                                            Log.logException(e);
                                        }
                                    });

                                } else if (event instanceof VMDisconnectEvent || event instanceof VMDeathEvent) {

                                    final Event eve = event;
                                    Platform.runLater(() -> {
                                        try {
                                            onVmDisconnect(eve);
                                        } catch (Exception e) {
                                            Log.logException(e);
                                        }
                                    });

                                } else {
                                    // Other event kinds are only printed to standard output.
                                    System.out.println(event.getClass());
                                }
                            }
                        }
            } catch (VMDisconnectedException e) {

            } catch (Exception e) {
                Log.logException(e);
            }
        }).start();
    }

    /**
     * Shows the top frame, then adds each frame of the stopped thread to the call stack list
     * unless an equal one is already there, and finally deletes the finished step request. A frame
     * whose location cannot be read is logged and skipped.
     */
    private void onStep(StepEvent event) {

        try {

            thread = event.thread();

            showFrame(thread.frame(0));

            for (StackFrame stackFrame : thread.frames()) {

                try {
                    DebugFrame frame = new DebugFrame(stackFrame.location().declaringType().name(), 
                            stackFrame.location().sourcePath(), stackFrame.location().lineNumber(), stackFrame);
                    if (!view.getDebugCallStackList().getItems().contains(frame)) {
                        view.getDebugCallStackList().getItems().add(frame);
                    }
                } catch (Exception e) {
                    Log.logException(e);
                }
            }

            // Deleting it leaves no step request on the thread; the next step call creates a new
            // one.
            vm.eventRequestManager().deleteEventRequest(stepRequest);

        } catch (Exception e) {
            Log.logException(e);
        }
    }

    /**
     * Same as onStep, but step requests are left alone.
     */
    private void onBreakpoint(BreakpointEvent event) {

        try {

            thread = event.thread();

            showFrame(thread.frame(0));

            for (StackFrame stackFrame : thread.frames()) {

                try {
                    DebugFrame frame = new DebugFrame(stackFrame.location().declaringType().name(), 
                            stackFrame.location().sourcePath(), stackFrame.location().lineNumber(), stackFrame);
                    if (!view.getDebugCallStackList().getItems().contains(frame)) {
                        view.getDebugCallStackList().getItems().add(frame);
                    }
                } catch (Exception e) {
                    Log.logException(e);
                }
            }

        } catch (Exception e) {
            Log.logException(e);
        }
    }

    /**
     * Rebuilds the variables pane. It is cleared, given this engine as its evaluator, then filled
     * with each visible local and finally this, each expanded one level. A frame with no this
     * object, as in a static method, shows only its locals.
     */
    public void showFrame(StackFrame stackFrame) {

        try {

            this.frame = stackFrame;

            view.getDebugVarsExplorerPane().clearVariables();
            view.getDebugVarsExplorerPane().setJavaEvaluator(this);

            for (LocalVariable localVariable : stackFrame.visibleVariables()) {
                Value value = stackFrame.getValue(localVariable);

                addVariable(localVariable.name(), value, null, true);

            }

            if (stackFrame.thisObject() != null) {
                addVariable("this", stackFrame.thisObject(), null, true);
            }

            CoreUtils.bringToFront();

        } catch (Exception e) {
            Log.logException(e);
        }

    }

    /**
     * Non-objects and collapsed objects become a single row. An expanded array gets a row plus one
     * child per element, named [0], [1] and so on. An expanded object gets a row plus one
     * collapsed child per field, so the tree is one level deep. Example: an int[] {4, 7} gives the
     * children [0]=4 and [1]=7.
     */
    public void addVariable(String name, Value aVariableValue, VariableItem parent, Boolean expanded) {

        try {

            if (!expanded || !(aVariableValue instanceof ObjectReference)) {
                view.getDebugVarsExplorerPane().addVariable(name, valueAsString(aVariableValue), null, parent, aVariableValue, null);
            } else if (aVariableValue instanceof ArrayReference) {

                VariableItem item = null;

                item = view.getDebugVarsExplorerPane().addVariable(name, valueAsString(aVariableValue), null, parent, aVariableValue, null);

                ArrayReference arrayRef = (ArrayReference) aVariableValue;

                int i = 0;

                for (Value val : arrayRef.getValues()) {
                    view.getDebugVarsExplorerPane().addVariable("[" + i++ + "]", valueAsString(val), null, item, val, null);
                }

            } else {

                VariableItem item = null;

                item = view.getDebugVarsExplorerPane().addVariable(name, valueAsString(aVariableValue), null, parent, aVariableValue, null);

                for (Field fld : ((ObjectReferenceImpl) aVariableValue).referenceType().allFields()) {
                    Value val = ((ObjectReferenceImpl) aVariableValue).getValue(fld);
                    addVariable(fld.name(), val, item, false);
                }
            }

        } catch (Exception e) {
            Log.logException(e);
        }
    }
    
    /**
     * Adds the same children as addVariable, but under an existing parent row and with no row for
     * the value itself; does nothing when expanded is false or the value is not an object.
     */
    public void addChildVariables(Value aVariableValue, VariableItem parent, Boolean expanded) {
        
        try {
            
            VariableItem item = parent;
            
            if (expanded && (aVariableValue instanceof ObjectReference)) {
                
                if (aVariableValue instanceof ArrayReference) {
                    
                    ArrayReference arrayRef = (ArrayReference) aVariableValue;
                    int i = 0;
                    
                    for (Value val : arrayRef.getValues()) {
                        view.getDebugVarsExplorerPane().addVariable("[" + i++ + "]", valueAsString(val), null, item, val, null);
                    }
                }
                else {
                    for (Field fld : ((ObjectReferenceImpl) aVariableValue).referenceType().allFields()) {
                        Value val = ((ObjectReferenceImpl) aVariableValue).getValue(fld);
                        addVariable(fld.name(), val, item, false);
                    }
                }
            }
            
        } catch (Exception e) {
            Log.logException(e);
        }
    }

    private String valueAsString(Value val) {

        // Checked first, so a String's own value field is not used for its text.
        if (val instanceof StringReference) {
            return String.valueOf(val);
        }

        // Other objects with a field named value show that field, so a boxed Integer holding 5
        // shows 5. Objects without one, arrays included, fall through to String.valueOf of the
        // reference.
        if (val instanceof ObjectReference) {

            try {

                Field valueField = ((ObjectReferenceImpl) val).referenceType().fieldByName("value");

                if (valueField != null) {
                    return primitiveAsString(((ObjectReferenceImpl) val).getValue(valueField));
                }

            } catch (Exception e) {
                Log.logException(e);
            }
        }

        return primitiveAsString(val);
    }

    private String primitiveAsString(Value val) {

        // Anything that is not a primitive, null included, keeps this String.valueOf text;
        // primitives show their plain Java value, so an IntegerValue of 42 gives 42.
        String value = String.valueOf(val);

        if (val instanceof BooleanValue) {
            value = String.valueOf(((BooleanValue) val).booleanValue());
        } else if (val instanceof ByteValue) {
            value = String.valueOf(((ByteValue) val).byteValue());
        } else if (val instanceof CharValue) {
            value = String.valueOf(((CharValue) val).charValue());
        } else if (val instanceof DoubleValue) {
            value = String.valueOf(((DoubleValue) val).doubleValue());
        } else if (val instanceof FloatValue) {
            value = String.valueOf(((FloatValue) val).floatValue());
        } else if (val instanceof IntegerValue) {
            value = String.valueOf(((IntegerValue) val).intValue());
        } else if (val instanceof LongValue) {
            value = String.valueOf(((LongValue) val).longValue());
        } else if (val instanceof ShortValue) {
            value = String.valueOf(((ShortValue) val).shortValue());
        }

        return value;
    }

    /**
     * The resume of the stopped thread is posted to the JavaFX thread, so the view is cleared and
     * marked running before the VM actually continues.
     */
    public void resume() {
        // Captured now, so a later stop that replaces thread does not change which thread is
        // resumed.
        final ThreadReference stopped = thread;
        Platform.runLater(() -> stopped.resume());
        view.clearDebugView();
        view.getDebuggerToolbar().disableDebugControls();
    }

    public void stepOver() {
        step(StepRequest.STEP_OVER);
    }

    public void stepInto() {
        step(StepRequest.STEP_INTO);
    }

    public void stepOut() {
        step(StepRequest.STEP_OUT);
    }

    /**
     * Steps one line at the given depth on the stopped thread.
     */
    private void step(int depth) {

        // A step that ended on a breakpoint left its request behind; a second one on the thread
        // would be refused.
        vm.eventRequestManager().deleteEventRequests(vm.eventRequestManager().stepRequests());

        stepRequest = vm.eventRequestManager().createStepRequest(thread, StepRequest.STEP_LINE, depth);

        // A count filter of 1 reports only the first step, after which the request expires.
        stepRequest.addCountFilter(1);

        // Only the stepping thread stops when the step ends.
        stepRequest.setSuspendPolicy(StepRequest.SUSPEND_EVENT_THREAD);

        stepRequest.enable();

        // Resuming the stopped thread starts the step; its event comes back through the event loop
        // and ends in onStep.
        resume();
    }

    public void evaluate(String expression) {
        // Java expressions are not evaluated; only a note goes to the console.
        view.getConsole().appendLine("NOTE: Evaluate expression is under development for Java. It can bbe used to evaluate JavaScript, Node.js and TypeScript expression.");
    }

    private void openSource(String sourcePath, Integer line, String zipFilePath) {

        if (sourcePath != null) {
            File file = new File(sourcePath);

            if (file.exists()) {
                CoreUtils.ide.explorerTree.getFileOperations().openFileAtLine(sourcePath, line - 1);
                return;
            } else {

                if (sourceCache.containsKey(sourcePath)) {
                    CoreUtils.ide.explorerTree.getFileOperations().openFileAtLine(sourceCache.get(sourcePath).getAbsolutePath(), line - 1);
                    return;
                }

                if (zipFilePath != null) {

                    try {

                        String zipContents = FileUtils.readZipEntry(zipFilePath, sourcePath);

                        String fileExtension = CoreUtils.getFileExtension(file);

                        // The source goes to a temp file that keeps its extension, and sourceCache
                        // remembers it, so the archive is read once per path.
                        File sourceFile = Files.createTempFile(file.getName() + "::::", "." + fileExtension).toFile();

                        FileUtils.writeFile(sourceFile, zipContents);

                        sourceCache.put(sourcePath, sourceFile);

                        CoreUtils.ide.explorerTree.getFileOperations().openFileWithBreakpoint(sourceFile.getAbsolutePath(), line - 1);

                        return;

                    } catch (Exception e) {
                        Log.logException(e);
                    }
                }

            }
        }

        // Reached when sourcePath is null, when nothing was found earlier, or when the archive
        // read failed.
        if (CoreUtils.settings.getJdkPath() != null) {

            try {
                Files.walkFileTree(Paths.get(CoreUtils.settings.getJdkPath()), new SourceFileVisitor(this, sourcePath, line));
            } catch (Exception e) {
                Log.logException(e);
            }
        }
    }

    /**
     * Always posts to the JavaFX thread. A path that is not a file on disk is looked up in
     * Registry.classDataCache by its package, and without an entry nothing is opened.
     */
    public void showSourceLine(String sourcePath, int line) {

        Platform.runLater(() -> {
            final File file = new File(sourcePath);

            if (file.exists()) {
                project.explorerTree.getFileOperations().openFileAtLine(sourcePath, line - 1);
            } else {
                String packageName = CoreUtils.getPackageOf(sourcePath);
                ClassData classData = Registry.classDataCache.get(packageName);
                if (classData != null) {
                    openSource(classData.getSourcePath(), line, classData.getArchivePath());
                }
            }

        });

    }

    public void exit() {

        Platform.runLater(() -> view.clearDebugView());

        // Ends the debuggee with exit code 1.
        vm.exit(1);
    }

    private void onVmDisconnect(Event event) {

        // Posts to the JavaFX thread even though the event loop already calls it there; the run is
        // ended, and the message tells whether the VM disconnected or died.
        Platform.runLater(() -> {
            view.finishRun();
            view.clearDebugView();

            if (event instanceof VMDisconnectEvent) {
                view.appendError("Disconnected from remote VM.");
            } else if (event instanceof VMDeathEvent) {
                view.appendError("VM closed.");
            }
        });
    }

    /**
     * Detaches from the VM and leaves it running; a VM that is already gone counts as detached.
     */
    public void detach() {
        if (vm != null) {
            try {
                vm.dispose();
            } catch (VMDisconnectedException e) {
            }
        }
    }

    public void resumeVm() {
        if (vm != null) {
            // Resumes all threads of the VM; DebugSession calls this once the initial breakpoints
            // are set, to release the suspend=y hold.
            vm.resume();
        }
    }

}
