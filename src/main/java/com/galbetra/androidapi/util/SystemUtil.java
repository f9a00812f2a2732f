package com.galbetra.androidapi.util;

import com.galbetra.ZhangChengTongBus.untils.overlayutil.NewSystemUtil;

/**
 * Device and network queries; the methods are those of NewSystemUtil.
 */
public class SystemUtil extends NewSystemUtil {
}
