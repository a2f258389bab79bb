/*
 * Defines the native extension context that the AIR runtime asks for its callable functions.
 * getFunctions maps each ActionScript-facing name to an FREFunction object, and helper() creates
 * one ParseHelper bound to this context on first use and hands back that same instance afterwards.
 * Static VERSION and IMPLEMENTATION strings sit alongside the function table.
 */
package com.elsarix.extension.parse;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.parse.functions.ApplicationActivateFunction;
import com.elsarix.extension.parse.functions.CheckStartupDataFunction;
import com.elsarix.extension.parse.functions.GetCurrentInstallation;
import com.elsarix.extension.parse.functions.GetDeviceTokenFunction;
import com.elsarix.extension.parse.functions.GetSubscriptionsFunction;
import com.elsarix.extension.parse.functions.ImplementationFunction;
import com.elsarix.extension.parse.functions.IsSupportedFunction;
import com.elsarix.extension.parse.functions.NotificationsEnabledFunction;
import com.elsarix.extension.parse.functions.RegisterFunction;
import com.elsarix.extension.parse.functions.SetupApplicationFunction;
import com.elsarix.extension.parse.functions.SubscribeFunction;
import com.elsarix.extension.parse.functions.UnregisterFunction;
import com.elsarix.extension.parse.functions.UnsubscribeFunction;
import com.elsarix.extension.parse.functions.VDKFunction;
import com.elsarix.extension.parse.functions.VersionFunction;

import java.util.HashMap;
import java.util.Map;

public class ParseContext extends FREContext
{
	public static String	VERSION				= "1.7";
	public static String	IMPLEMENTATION		= "Android";
	public boolean			v					= false;
	public static long		backoffTimeMs		= 1000;
	
	
	
	public ParseContext()
	{
		
	}

	/**
	 * Releases nothing, so the cached helper stays referenced by this object.
	 */
	@Override
	public void dispose()
	{
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// A fresh map is built on every call; the keys are the names the ActionScript side passes
		// to invoke each function, so renaming a key breaks callers on that side.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		// API
		functionMap.put( "isSupported", new IsSupportedFunction() );
		functionMap.put( "version", new VersionFunction() );
		functionMap.put( "implementation", new ImplementationFunction() );
		// The key "vV2" is bound to VDKFunction as it stands, so callers must use exactly that
		// string.
		functionMap.put( "vV2", new VDKFunction() );
		
		functionMap.put( "applicationActivate", new ApplicationActivateFunction() );
		functionMap.put( "checkStartupData", new CheckStartupDataFunction() );
		functionMap.put( "notificationsEnabled", new NotificationsEnabledFunction() );
		functionMap.put( "register", new RegisterFunction() );
		functionMap.put( "getDeviceToken", new GetDeviceTokenFunction() );
		functionMap.put( "setupApplication", new SetupApplicationFunction() );
		functionMap.put( "unregister", new UnregisterFunction() );
		functionMap.put( "getSubscriptions", new GetSubscriptionsFunction() );
		functionMap.put( "subscribe", new SubscribeFunction() );
		functionMap.put( "unsubscribe", new UnsubscribeFunction() );
		functionMap.put( "getCurrentInstallation", new GetCurrentInstallation() );
		
		return functionMap;
	}
	

	
	
	/**
	 * The extension's helper 
	 * 
	 * @see ParseHelper
	 */
	private ParseHelper _helper						= null;	
	
	/**
	 * The getter for the extensions' helper class
	 * 
	 * @see ParseHelper
	 */	
	public ParseHelper helper()
	{
		// Created on first request and then kept, so every function sharing this context works
		// through the same ParseHelper instance.
		if (_helper == null)
		{
			_helper = new ParseHelper(this);
		}
		
		return _helper;
	}
	
}
