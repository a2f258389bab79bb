/*
 * Drives ParseContext through AirHost the way the runtime calls it: every registered function
 * name, the fixed info answers, and the developer-key gate both shut and open.
 */
package com.elsarix.extension.parse;

import static com.elsarix.extension.parse.AirHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREObject;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseExtensionTest
{
	private ParseContext context;

	@Before
	public void start()
	{
		context = AirHost.start( null );
	}

	@Test
	public void createContextAnswersEveryRegisteredName()
	{
		// createContext must also leave the new context in ParseExtension.context.
		assertSame( context, ParseExtension.context );
		for (String name : Arrays.asList( "isSupported", "version", "implementation", "vV2", "applicationActivate",
				"checkStartupData", "notificationsEnabled", "register", "getDeviceToken", "setupApplication",
				"unregister", "getSubscriptions", "subscribe", "unsubscribe", "getCurrentInstallation" ))
		{
			assertTrue( name, context.getFunctions().get( name ) != null );
		}
	}

	@Test
	public void infoCallsAnswer()
	{
		assertTrue( call( context, "isSupported" ).getAsBool() );
		assertEquals( "1.7", call( context, "version" ).getAsString() );
		assertEquals( "Android", call( context, "implementation" ).getAsString() );
		// getDeviceToken answers an empty string here, not null.
		assertEquals( "", call( context, "getDeviceToken" ).getAsString() );
	}

	@Test
	public void developerKeyIsRefusedAndKeepsTheGateShut()
	{
		// DeveloperKey.isValid refuses any key, so v stays false and each gated call below answers
		// false without dispatching.
		assertFalse( call( context, "vV2", FREObject.newObject( "any-developer-key" ) ).getAsBool() );
		assertFalse( call( context, "register" ).getAsBool() );
		assertFalse( call( context, "notificationsEnabled" ).getAsBool() );
		assertFalse( call( context, "unregister" ).getAsBool() );
		assertTrue( context.getStatusEvents().isEmpty() );
		// With no argument, args[0] throws; the function logs it and returns null instead of
		// throwing into the caller.
		assertNull( call( context, "vV2" ) );
	}

	@Test
	public void behindTheGateRegisterAndUnregisterDispatch()
	{
		// The gate is opened by setting the field directly, since no key passes.
		context.v = true;
		assertTrue( call( context, "register" ).getAsBool() );
		assertTrue( call( context, "unregister" ).getAsBool() );
		assertTrue( call( context, "notificationsEnabled" ).getAsBool() );
		// notificationsEnabled dispatches nothing, so only the codes from register and unregister
		// appear, in call order.
		assertEquals( Arrays.asList( "parse:register:success", "parse:unregistered" ), AirHost.codes( context ) );
	}
}
