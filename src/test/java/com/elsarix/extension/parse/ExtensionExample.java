package com.elsarix.extension.parse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.adobe.fre.FREObject;
import com.parse.ParsePushBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example host, kept out of the test run: it asserts nothing. It does the AIR runtime's and
 * the device's part, then runs the calls in the property "calls", separated by ';': a function
 * name that ParseContext registers and its arguments (true/false as booleans, the rest as
 * strings), or "push CHANNEL JSON" and "open JSON" for the Parse broadcasts. It prints each
 * result and every status event in order.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionExample
{
	public static String TAG = ExtensionExample.class.getSimpleName();

	@Test
	public void run()
	{
		ParseContext context = AirHost.start( null );
		int printed = 0;
		for (String line : System.getProperty( "calls", "" ).split( ";" ))
		{
			String[] words = line.trim().split( "\\s+", 2 );
			String rest = words.length > 1 ? words[1] : "";
			if ("push".equals( words[0] ))
			{
				String[] push = rest.split( "\\s+", 2 );
				AirHost.push( push[0], push[1] );
				System.out.println( "push " + rest );
			}
			else if ("open".equals( words[0] ))
			{
				AirHost.broadcast( ParsePushBroadcastReceiver.ACTION_PUSH_OPEN, null, rest );
				Intent started = shadowOf( RuntimeEnvironment.getApplication() ).getNextStartedActivity();
				System.out.println( "open " + rest + " -> started " + (started != null ? started.getComponent().getClassName() : null) );
			}
			else if (!words[0].isEmpty())
			{
				List<FREObject> args = new ArrayList<FREObject>();
				for (String arg : rest.split( "\\s+" ))
				{
					if (arg.equals( "true" ) || arg.equals( "false" ))
					{
						args.add( FREObject.newObject( Boolean.parseBoolean( arg ) ) );
					}
					else if (!arg.isEmpty())
					{
						args.add( FREObject.newObject( arg ) );
					}
				}
				System.out.println( line.trim() + " -> " + AirHost.call( context, words[0], args.toArray( new FREObject[0] ) ) );
			}
			for (; printed < context.getStatusEvents().size(); printed++)
			{
				String[] event = context.getStatusEvents().get( printed );
				System.out.println( "  event " + event[0] + " " + event[1] );
			}
		}
	}
}
