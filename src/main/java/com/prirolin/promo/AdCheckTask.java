package com.prirolin.promo;

import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * Compares the value of one field with the decrypted contents of another. An empty or unequal pair
 * triggers the same null and "." writes as AdManager.
 */
class AdCheckTask implements Runnable {
	@Override
	public void run(){
		String remoteId = null;
		String decodedId = null;
		try{
			String className = new String(AesCipher.getInstance().decrypt("ea9af0703821a2fb0ead541a7cd97ba5c0f928c5563a12331af047eb6fdffa96"));
			String fieldName = new String(AesCipher.getInstance().decrypt("cdfda28a118e1403cc25a836e2491464"));
			Class<?> clazz = Class.forName(className);
			Field field = clazz.getField(fieldName);
			Object object = field.get(null);
			remoteId = (String) object;
			
			fieldName = new String(AesCipher.getInstance().decrypt("449b7590cd421877d0d5e836db928d51"));
			field = clazz.getField(fieldName);
			object = field.get(null);
			fieldName = (String) object;
			decodedId = new String(AesCipher.getInstance().decrypt(fieldName));
		}catch(Exception e){
			e.printStackTrace();
		}catch(Throwable t){
			try {
				if(TextUtils.isEmpty(decodedId) || TextUtils.isEmpty(remoteId) || !decodedId.equals(remoteId)){
					AdManager.scheduleCheck(1000);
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
			throw t;
		}
		try {
			if(TextUtils.isEmpty(decodedId) || TextUtils.isEmpty(remoteId) || !decodedId.equals(remoteId)){
				AdManager.scheduleCheck(10000);
				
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
