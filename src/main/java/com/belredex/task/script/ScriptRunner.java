/*
 * Runs an external command as a Task and streams its output to a DebuggerTab. run kills any
 * earlier process; for a non-empty command it splits on single spaces, drops arguments starting
 * with --inspect and starts the process in the working directory. It then spawns three threads:
 * one waits for exit and calls finishRun, and two forward stderr and stdout line by line through
 * Platform.runLater. stop closes the three process streams and forcibly destroys the process.
 */
package com.belredex.task.script;

import com.belredex.debug.DebuggerTab;
import com.belredex.shortcuts.Log;
import com.belredex.task.Task;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.application.Platform;

public class ScriptRunner
		implements Task
{
	
	private PrintWriter		writer;
	
	private Process			process;
	
	private DebuggerTab		outputListener;
	
	private String			command;
	
	private String			workingDirectory;
	
	
	public ScriptRunner( DebuggerTab outputListener, String command, String workingDirectory )
	{
		this.outputListener = outputListener;
		this.command = command;
		this.workingDirectory = workingDirectory;
	}
	
	
	@Override
	public void run( )
	{
		// A repeated run replaces the previous process instead of leaving two running.
		if ( process != null )
		{
			process.destroy( );
		}
		try
		{
			if ( command != null && !command.isEmpty( ) )
			{
				// Splitting on single spaces means a quoted argument or a path containing spaces
				// becomes separate tokens.
				String[] array = command.split( " " );
				List< String > args = new ArrayList< >( );
				args.addAll( Arrays.asList( array ) );
				// Run shares the debug command (node --inspect-brk <file>); without the inspector
				// flags node runs the script instead of waiting for a debugger.
				args.removeIf( arg -> arg.startsWith( "--inspect" ) );
				// Echoes the final command line to the listener before starting it.
				outputListener.appendError( String.join( " ", args ) );
				ProcessBuilder builder = new ProcessBuilder( args );
				builder.directory( new File( workingDirectory ) );
				process = builder.start( );
				// Notifies the listener on the FX thread once the process exits
				new Thread( ( ) ->
				{
					try
					{
						process.waitFor( );
						// Listener calls are queued with Platform.runLater so they run on the
						// JavaFX application thread, not on this worker thread.
						Platform.runLater( ( ) -> outputListener.finishRun( ) );
					}
					catch ( Exception e )
					{
						Log.logException( e );
					}
					
				} ).start( );
				// Forwards the process's stderr lines to the listener
				new Thread( ( ) ->
				{
					InputStream is = process.getErrorStream( );
					InputStreamReader isr = new InputStreamReader( is );
					BufferedReader br = new BufferedReader( isr, 100 );
					String line = null;
					try
					{
						while ( ( line = br.readLine( ) ) != null )
						{
							// Copied into an effectively final local so the lambda can capture it.
							String currentLine = line;
							Platform.runLater( ( ) -> outputListener.appendError( currentLine ) );
						}
					}
					catch ( IOException ex )
					{
						Log.logException( ex );
					}
				} ).start( );
				// Forwards the process's stdout lines to the listener
				new Thread( ( ) ->
				{
					InputStream is = process.getInputStream( );
					InputStreamReader isr = new InputStreamReader( is );
					BufferedReader br = new BufferedReader( isr, 100 );
					String line = null;
					try
					{
						while ( ( line = br.readLine( ) ) != null )
						{
							String currentLine = line;
							Platform.runLater( ( ) -> outputListener.appendOutput( currentLine ) );
						}
					}
					catch ( IOException e )
					{
						Log.logException( e );
					}
				} ).start( );
				try
				{
					// Pauses the calling thread for two seconds after starting; an interrupt ends
					// the pause early and restores the interrupt flag.
					Thread.sleep( 2000 );
				}
				catch ( Exception e )
				{
					Thread.currentThread( ).interrupt( );
				}
			}
			try
			{
				OutputStream os = process.getOutputStream( );
				writer = new PrintWriter( os );
				try
				{
					Thread.sleep( 2000 );
				}
				catch ( Exception e )
				{
					Thread.currentThread( ).interrupt( );
				}
			}
			catch ( Exception e )
			{
				Log.logException( e );
			}
		}
		catch ( Exception e )
		{
			Log.logException( e );
		}
	}
	
	
	@Override
	public void stop( )
	{
		// Closing the streams makes the reader threads' readLine return null or throw a logged
		// IOException, ending their loops before the process is killed.
		if ( process != null )
		{
			try
			{
				process.getInputStream( ).close( );
			}
			catch ( Exception e )
			{
				e.printStackTrace( );
			}
			try
			{
				process.getErrorStream( ).close( );
			}
			catch ( Exception e )
			{
				Log.logException( e );
			}
			try
			{
				process.getOutputStream( ).close( );
			}
			catch ( Exception e )
			{
				Log.logException( e );
			}
			process.destroyForcibly( );
		}
	}
	
}
