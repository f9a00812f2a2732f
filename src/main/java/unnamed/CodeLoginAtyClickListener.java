/*
 * Passes clicks on a view bound for CodeLoginAty to the activity's onClick(View), after
 * DebouncingOnClickListener drops repeated taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty$$ViewBinder;

public class CodeLoginAtyClickListener extends DebouncingOnClickListener {
   final CodeLoginAty$$ViewBinder binder;
   final CodeLoginAty activity;

   public CodeLoginAtyClickListener(CodeLoginAty$$ViewBinder binder, CodeLoginAty activity){
       this.binder = binder;
       this.activity = activity;
   }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
