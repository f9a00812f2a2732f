/*
 * Handles a choice in an iOS-style selection dialog on the person-center screen. The clickType
 * given at construction decides the action. Type 0 passes the chosen position to the activity's
 * image picker. Type 2 shows the chosen text as sex and submits it alone as a profile update.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog$IOSItemClickListenner;
import com.galbetra.ZhangChengTongBus.Repo.Req.PersonCenterReqRepo;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;

public class PersonCenterItemClickListener implements IOSSelectDialog$IOSItemClickListenner {

    final PersonCenterAty activity;
    final int clickType;

    public PersonCenterItemClickListener(PersonCenterAty personCenterAty, int clickType) {
        this.activity = personCenterAty;
        this.clickType = clickType;
    }

    @Override
    public boolean onCancelClick(String text) {
        // Cancel does no work here and returns true, the same value as onItemClick.
        return true;
    }

    @Override
    public boolean onItemClick(int position, String text) {
        // Any clickType other than 0 or 2, including 1, falls through with no action but still
        // returns true.
        switch (clickType) {
            case 0:
                PersonCenterAty.getImagePicker(this.activity).pickImage(position);
                break;
            case 2:
                this.activity.tv_sex_detail.setText( text );
                PersonCenterReqRepo req = new PersonCenterReqRepo();
                req.setSex( text );
                PersonCenterAty.callSubmitUserInfo(this.activity, req );
                break;
        }
        return true;
    }
}
