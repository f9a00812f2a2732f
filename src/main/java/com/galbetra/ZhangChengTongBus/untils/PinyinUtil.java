/*
 * Converts Chinese text to pinyin with pinyin4j. converterToFirstSpell and getFirstAlpha have the
 * same body and keep only the uppercase first letter of each character's first reading; getPingYin
 * keeps full lowercase readings with no tone marks and ü written as v. Other characters pass
 * through unchanged.
 */
package com.galbetra.ZhangChengTongBus.untils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

	/**
	 * 中文转拼音
	 */

	public static String converterToFirstSpell(String chinese) {
		String pinyinName = "";
		char[] nameChar = chinese.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < nameChar.length; i++) {
			// Chars above 128 go to the library, others are appended as they are, so a trailing
			// "2" survives untouched.
			if (nameChar[i] > 128) {
				try {
					// A char above 128 with no pinyin reading gets null from the library and is
					// kept as it is.
					String[] py = PinyinHelper.toHanyuPinyinStringArray(
							nameChar[i], defaultFormat);
					// py[0] is the first listed reading, so a character with several readings gets
					// that one's letter; on the format exception the character is dropped.
					pinyinName += py != null ? py[0].charAt(0) : nameChar[i];
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				pinyinName += nameChar[i];
			}
		}
		return pinyinName;
	}

	/**
	 * 提取每个汉字的首字母
	 * 
	 * @param str
	 * @return
	 */
	public static String getFirstAlpha(String str) {
		String _str = "";
		char[] cl_chars = str.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < cl_chars.length; i++) {
			// Same letter-per-character rule as converterToFirstSpell.
			if (cl_chars[i] > 128) {
				try {
					String[] py = PinyinHelper.toHanyuPinyinStringArray(cl_chars[i],
							defaultFormat);
					_str += py != null ? py[0].charAt(0) : cl_chars[i];
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				_str += cl_chars[i];
			}
		}
		return _str;
	}

	/**
	 * 获取汉字串拼音，英文字符不变
	 * 
	 * @return 汉语拼音
	 */
	public static String getPingYin(String str) {
		String pingyin = "";
		// 获得汉语拼音
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE); // 输出小写
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 不带声调
		format.setVCharType(HanyuPinyinVCharType.WITH_V); // u:的声母替换为v
		// Input is trimmed first, so leading and trailing spaces are dropped, unlike the other two
		// methods.
		char[] cArr = str.trim().toCharArray();
		// The try wraps the whole loop, so one format exception ends conversion and returns what
		// was built so far.
		try {
			for (int i = 0; i < cArr.length; i++) {
				// Only U+4E00 to U+9FA5 is converted; letters, digits and full-width punctuation
				// are copied unchanged.
				if (Character.toString(cArr[i]).matches("[\\u4E00-\\u9FA5]+")) { // CJK ideograph
					pingyin += PinyinHelper.toHanyuPinyinStringArray(cArr[i],
							format)[0];
				} else {
					pingyin += Character.toString(cArr[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return pingyin;
	}

}
