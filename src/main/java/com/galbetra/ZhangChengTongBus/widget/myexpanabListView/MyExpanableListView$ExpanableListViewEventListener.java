package com.galbetra.ZhangChengTongBus.widget.myexpanabListView;
