package com.prirolin.promo;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards lifecycle calls to static methods of one class resolved by name at run time. Each name
 * is decrypted on first use and cached in a static field.
 */
public class ReflectCaller {
	private static String className = null;
	private static String initMethodName = null;
	private static String setIntMethodName = null;
	private static String loadOneMethodName = null;
	private static String loadMethodName = null;
	private static String saveMethodName = null;
	private static String startMethodName = null;
	private static String stopMethodName = null;
	private static String resumeMethodName = null;
	private static String pauseMethodName = null;
	private static String restartMethodName = null;
	private static String destroyMethodName = null;
	private static String setStringMethodName = null;
	
	/**
	 * Uses the same encrypted name as the field AdManager sets to ".". Once that field is
	 * non-empty, invokeStatic skips every call.
	 */
	private static String flagFieldName = null;
	
	public static void invokeInit(){
		// If the decrypt fails the name stays null, so the next call tries to decrypt it again.
		if(TextUtils.isEmpty(initMethodName)){
			try {
				initMethodName = new String(AesCipher.getInstance().decrypt("e569fbc86cbf8a0a767c64ce540a7c5f"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), initMethodName, null, null);
	}
	
	public static void invokeSetInt(int value){
		if(TextUtils.isEmpty(setIntMethodName)){
			try {
				setIntMethodName = new String(AesCipher.getInstance().decrypt("a19879a301b2dd8a106e2a73951a4ac8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// value is boxed to Integer and passed as the only argument.
		invokeStatic(getClassName(), setIntMethodName, new Class[]{int.class}, value);
	}
	
	public static void invokeSetString(String value){
		if(TextUtils.isEmpty(setStringMethodName)){
			try {
				setStringMethodName = new String(AesCipher.getInstance().decrypt("d6666934f117a994bffe39a6888c2119"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), setStringMethodName, new Class[]{String.class}, value);
	}
	
	/**
	 * Uses the same method name as invokeSetInt but looks it up with no parameter types, so it
	 * resolves only if a no-argument overload exists.
	 */
	public static void invokeSetIntNoArgs(){
		if(TextUtils.isEmpty(setIntMethodName)){
			try {
				setIntMethodName = new String(AesCipher.getInstance().decrypt("a19879a301b2dd8a106e2a73951a4ac8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), setIntMethodName, null, null);
	}
	
	public static void invokeLoad(){
		if(TextUtils.isEmpty(loadOneMethodName)){
			try {
				loadOneMethodName = new String(AesCipher.getInstance().decrypt("7628381e46eb709b095aaabdbfe69a67"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), loadOneMethodName, null, null);
	}
	
	public static void invokeLoadAll(){
		if(TextUtils.isEmpty(loadMethodName)){
			try {
				loadMethodName = new String(AesCipher.getInstance().decrypt("8b48f67f9483c3a312baa54aade74b10"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), loadMethodName, null, null);
	}
	
	public static void invokeSave(){
		if(TextUtils.isEmpty(saveMethodName)){
			try {
				saveMethodName = new String(AesCipher.getInstance().decrypt("bfd96d739640fc084c690be3dcf55caddc1026b514f2771937e059b1bf7040d3"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), saveMethodName, null, null);
	}
	
	public static void invokeStart(){
		if(TextUtils.isEmpty(startMethodName)){
			try {
				startMethodName = new String(AesCipher.getInstance().decrypt("141c962573c21f04d284a356cfc202cb"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), startMethodName, null, null);
	}
	
	public static void invokeStop(){
		if(TextUtils.isEmpty(stopMethodName)){
			try {
				stopMethodName = new String(AesCipher.getInstance().decrypt("6462059529f6863b45d0f48d52c9f4d9"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), stopMethodName, null, null);
	}
	
	public static void invokeResume(){
		if(TextUtils.isEmpty(resumeMethodName)){
			try {
				resumeMethodName = new String(AesCipher.getInstance().decrypt("72a6f9b6b6554d0616305c69704f0458"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), resumeMethodName, null, null);
	}
	
	public static void invokePause(){
		if(TextUtils.isEmpty(pauseMethodName)){
			try {
				pauseMethodName = new String(AesCipher.getInstance().decrypt("a3954fee137e776db934e4e12c5679fa"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), pauseMethodName, null, null);
	}
	
	public static void invokeRestart(){
		if(TextUtils.isEmpty(restartMethodName)){
			try {
				restartMethodName = new String(AesCipher.getInstance().decrypt("c70a9ab9f60befd68b0f2c86a8334804"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), restartMethodName, null, null);
	}
	
	public static void invokeDestroy(){
		if(TextUtils.isEmpty(destroyMethodName)){
			try {
				destroyMethodName = new String(AesCipher.getInstance().decrypt("956afffda6638f8a5e252ba31c0b16c3"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		invokeStatic(getClassName(), destroyMethodName, null, null);
	}
	
	/**
	 * param must describe value: null for no-argument methods, otherwise a single type. Nothing is
	 * invoked unless the flag field is null or empty.
	 */
	private static void invokeStatic(String className, String methodName, Class[] param, Object value){
		try {
			Class<?> clazz = Class.forName(className);
			Field field = clazz.getField(ReflectCaller.getFlagFieldName());
			Object object = field.get(null);
			String disFlag = (String) object;
			if(TextUtils.isEmpty(disFlag)){
				Method method = clazz.getMethod(methodName, param);
				// A null value means a no-argument call; reflection accepts a null argument array
				// for a method without parameters.
				if(value == null){
					method.invoke(null,null);
				}
				else{
					method.invoke(null,value);
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Cached after the first decrypt that yields a non-empty name; a null or empty result is
	 * retried on the next call.
	 */
	private static String getFlagFieldName() {
		if(TextUtils.isEmpty(flagFieldName)){
			try {
				flagFieldName = new String(AesCipher.getInstance().decrypt("6b9a6bed9fa7cc0a94fe864560a8e7da"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return flagFieldName;
	}
	
	/**
	 * Cached the same way as flagFieldName, and uses the same encrypted class name that AdManager
	 * writes into.
	 */
	private static String getClassName() {
		if(TextUtils.isEmpty(className)){
			try {
				className = new String(AesCipher.getInstance().decrypt("edcc4d2eb2e082e311e8df707e262b8789d4c9ad869a256bf3fae42f1f6504e1"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return className;
	}
}
