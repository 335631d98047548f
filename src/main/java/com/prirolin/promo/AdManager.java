package com.prirolin.promo;

import android.os.Handler;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Random;

/**
 * Startup checks that compare embedded IDs and a bundled resource against the running build. Each
 * failure writes null and "." into fields of a class whose names are stored encrypted, and
 * schedules another check.
 */
public class AdManager {
	/**
	 * Each row is one ID as digits. Row order must match, index for index, the array that
	 * verifyAdIds reads.
	 */
	public static final char[][] adIds = {
		{'3','7','1','9','7','7','2','9','2'},
		{'3','7','1','9','7','5','9','9','8'},
		{'3','7','1','9','7','4','7','3','8'},
		{'2','3','8','3','4','5','0','4','4'},
		{'2','0','2','4','1','3','5','1','7'},
		{'3','7','1','9','6','8','4','8','3'},
		{'3','7','1','9','7','1','5','3','9'},
		{'3','7','1','9','7','2','5','8','4'},
	};
	
	/**
	 * 60秒后执行 AdCheckTask
	 */
	public static void scheduleCheck(){
		// Handler() binds to the calling thread's Looper. 60*1000 ms is one minute.
		new Handler().postDelayed(new AdCheckTask(), 60*1000);
	}
	
	public static void scheduleCheck(long delay){
		// Runs DelayedTask, not AdCheckTask, after delay milliseconds.
		new Handler().postDelayed(new DelayedTask(), delay);
	}
	
	/**
	 * 校验广告位
	 */
	public static void verifyAdIds(){
		//为 true 时在后面执行反射设置
		boolean check;
		try {
			if(adIds != null){
				Random random = new Random();
				// Only one randomly chosen index is compared per call, not the whole array.
				int i = random.nextInt(adIds.length);
				
				String adString = String.copyValueOf(adIds[i]);
				
				String fullName = new String(AesCipher.getInstance().decrypt("ea9af0703821a2fb0ead541a7cd97ba5c0f928c5563a12331af047eb6fdffa96"));
				String fieldName = new String(AesCipher.getInstance().decrypt("d35a0e81442ca4a84694067f578d2ce4"));
				Class<?> clazz = Class.forName(fullName);
				Field field = clazz.getField(fieldName);
				Object object = field.get(null);
				String[] ids = (String[]) object;
				
				// A null array or one of a different length sets check, which leads to the writes
				// after the try block.
				if(ids == null){
					check = true;
				}
				else{
					if(ids.length != adIds.length){
						check = true;
					}
					else{
						if(!adString.equals(ids[i])){
							check = false;
							scheduleCheck(10000);
							
							fullName = new String(AesCipher.getInstance().decrypt("edcc4d2eb2e082e311e8df707e262b8789d4c9ad869a256bf3fae42f1f6504e1"));
							fieldName = new String(AesCipher.getInstance().decrypt("ccc0a729b4d791e0b6cfdb560e64456c"));
							String fieldName2 = new String(AesCipher.getInstance().decrypt("6b9a6bed9fa7cc0a94fe864560a8e7da"));
							clazz = Class.forName(fullName);
							field = clazz.getField(fieldName);
							Object o = field.get(null);
							field.set(o, null);
							field = clazz.getField(fieldName2);
							o = field.get(null);
							field.set(o, ".");
						}
						else{
							check = false;
						}
					}
				}
			}
			else{
				check = true;
			}
			
			// Equal entries, and mismatches already handled above, return here without further
			// writes.
			if(!check){
				return;
			}
		} catch (ClassNotFoundException e) {
			// A missing class or field counts as a failed check and reschedules, while the other
			// exceptions only return.
			scheduleCheck(10000);
			
			e.printStackTrace();
			return;
		} catch (NoSuchFieldException e) {
			scheduleCheck(10000);
			
			e.printStackTrace();
			return;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return;
		} catch (Exception e){
			e.printStackTrace();
			return;
		}
		
		scheduleCheck(10000);
		
		try{
			String className = new String(AesCipher.getInstance().decrypt("edcc4d2eb2e082e311e8df707e262b8789d4c9ad869a256bf3fae42f1f6504e1"));
			String fieldName = new String(AesCipher.getInstance().decrypt("ccc0a729b4d791e0b6cfdb560e64456c"));
			String fieldName2 = new String(AesCipher.getInstance().decrypt("6b9a6bed9fa7cc0a94fe864560a8e7da"));
			Class<?> clazz = Class.forName(className);
			Field field = clazz.getField(fieldName);
			Object o = field.get(null);
			field.set(o, null);
			field = clazz.getField(fieldName2);
			o = field.get(null);
			field.set(o, ".");
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 检查资源是否存在
	 */
	public static void checkAdResource(){
		try {
			String resourceDir = new String(AesCipher.getInstance().decrypt("2359266e8f9fdef30a99036929205428caef1c6141b98ba33e8920b9304d11004ca8d97f9169304eafb4e696b83ab2f650c04d6f64b27adea6f2de9d947ca00a"));
			InputStream inputStream = AdManager.class.getResourceAsStream(resourceDir);
			// getResourceAsStream returns null when the path is absent from the class path.
			if(inputStream == null){
				scheduleCheck(10000);
				
				String className = new String(AesCipher.getInstance().decrypt("edcc4d2eb2e082e311e8df707e262b8789d4c9ad869a256bf3fae42f1f6504e1"));
				String fieldName = new String(AesCipher.getInstance().decrypt("ccc0a729b4d791e0b6cfdb560e64456c"));
				String fieldName2 = new String(AesCipher.getInstance().decrypt("6b9a6bed9fa7cc0a94fe864560a8e7da"));
				Class<?> clazz = Class.forName(className);
				Field field = clazz.getField(fieldName);
				Object o = field.get(null);
				field.set(o, null);
				field = clazz.getField(fieldName2);
				o = field.get(null);
				field.set(o, ".");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
