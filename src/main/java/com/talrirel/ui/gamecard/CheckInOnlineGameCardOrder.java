/*
 * Runs the screen that places a direct online top-up order for a game card picked earlier, reading
 * the card and its area/server rows from static fields of GameCardInfoDisplay. It shows the card
 * name, unit price and total, and lets the user choose the amount, area and server through
 * CommonChooseActivity. Each choice comes back through onActivityResult under request code 1, 2 or
 * 3, which updates the fields and the total. The confirm button checks the game account typed
 * twice, fills the static request gOnlinereq and posts it. On a success flag it keeps the parsed
 * reply in gOnlineBuyGameCardRsp and opens ConformGameCardOrder.
 */
package com.talrirel.ui.gamecard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrirel.R;
import com.talrirel.common.Common;
import com.talrirel.opr.GameCardXmlOpr;
import com.talrirel.opr.HttpRequest;
import com.talrirel.opr.RespCallBack;
import com.talrirel.struct.gamecard.OnlineBuyGameCardReq;
import com.talrirel.struct.gamecard.OnlineBuyGameCardRsp;
import com.talrirel.ui.common.CommFuncCls;
import com.talrirel.ui.common.CommonChooseActivity;
import com.talrirel.ui.common.DialogWaiting;

import java.util.ArrayList;
import java.util.List;

public class CheckInOnlineGameCardOrder extends Activity {
    /**
     * Last parsed order reply; it is public static, so other classes can read it after this
     * activity. It stays null until a reply has been parsed.
     */
    public static OnlineBuyGameCardRsp gOnlineBuyGameCardRsp = null;
    /**
     * Request sent by the confirm button; each submission replaces it with a new object before
     * filling it.
     */
    public static OnlineBuyGameCardReq gOnlinereq = new OnlineBuyGameCardReq();
    private TextView GameCarName;
    private TextView CardNum;
    private EditText CardNumEt;
    private TextView OnePrice;
    private TextView TotalPrice;
    
    private EditText UserName;
    private EditText RepeateUserName;
    
    private EditText GameAreaEt;
    private EditText GameServerEt;
    
    /**
     * Distinct area names built once in onCreate, starting with row 0's area; these are the
     * choices the area chooser offers.
     */
    private List<String> mAreaList = new ArrayList<String>();
    /**
     * Servers of the area now shown; rebuilt whenever the user picks a different area.
     */
    private List<String> mServerList = new ArrayList<String>();

    private CheckInOnlineGameCardOrder act;
    
    private Button mConformButton = null;

    /**
     * Set to 1 only when row 0 has a non-empty area; only then does GameAreaEt exist, so every use
     * of that field is guarded by this flag.
     */
    private int ifAreaFlag = 0;
    /**
     * Set to 1 only when row 0 has a non-empty server; GameServerEt exists and the server is sent
     * with the order only in that case.
     */
    private int ifServerFlag = 0;
    
    /**
     * Set in onCreate to 1 when the area/server block is built and to 0 otherwise.
     */
    int area_flag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.check_online_game_card_order);
        // Kept so the anonymous callbacks below can hand the activity to
        // CommFuncCls.ShowHintMessage.
        act = this;
        String temp_title = "在线直充";
        CommFuncCls.AddPublicTitleBar(CheckInOnlineGameCardOrder.this,
                (LinearLayout) CheckInOnlineGameCardOrder.this
                        .findViewById(R.id.LL_title), Common.gTitleBarHeight,
                temp_title);
        
        UserName = (EditText) findViewById(R.id.UserNameEt);
        RepeateUserName = (EditText)findViewById(R.id.RepeateUserNameEt);
        OnePrice = (TextView) findViewById(R.id.OneCardPriceTv);
        TotalPrice = (TextView) findViewById(R.id.TotalPriceTv);
        GameCarName = (TextView) findViewById(R.id.CardNameTv);
        CardNum = (TextView) findViewById(R.id.CardNumTv);
        
        
        
        
        mConformButton = (Button) findViewById(R.id.ConformButton);
        
        // Checks run in order (empty account, empty repeat, then an exact untrimmed match), and
        // only the first failure is shown as a red hint in a cleared field; the request is built
        // and posted only when both entries are equal.
        mConformButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if(UserName.getText().toString().trim().length() == 0)
                {
                    UserName.setText("");
                    UserName.setHint("不能为空");
                    UserName.setHintTextColor(0xffEE0000);
                }
                else if(RepeateUserName.getText().toString().trim().length() == 0)
                {
                    RepeateUserName.setText("");
                    RepeateUserName.setHint("不能为空");
                    RepeateUserName.setHintTextColor(0xffEE0000);
                }
                else if (UserName.getText().toString().equals(
                         RepeateUserName.getText().toString()))
                {
                    // The waiting dialog covers the post and is closed first in the callback,
                    // whatever the outcome.
                    final DialogWaiting dialog1 = new DialogWaiting(CheckInOnlineGameCardOrder.this,
                            "请等待", "正在下在线直充订单，请稍候！");
                    final HttpRequest AddGameCardOrder = new HttpRequest(CheckInOnlineGameCardOrder.this,
                            "http://203.0.113.10:81/Pay_Server/addGameCardZCOrder");

                    RespCallBack rcb = new RespCallBack() {

                        @Override
                        public void execute(String result) {

                            dialog1.close();
                            // A null result only closes the dialog; the user stays on this screen
                            // with no message.
                            if (result != null) {
                                try {
                                    gOnlineBuyGameCardRsp = GameCardXmlOpr
                                            .GetOnlineBuyGameCardRsp(result);
                                    if (Common.FLAG_SUCCESS != gOnlineBuyGameCardRsp
                                            .getResFlag()) {
                                        String szErrInfo = gOnlineBuyGameCardRsp
                                                .getErrInfo();
                                        // A failure flag with an empty error text shows nothing
                                        // and leaves the screen as it is.
                                        if (szErrInfo == null
                                                || szErrInfo.trim().length() == 0)
                                            ;
                                        else {
                                            CommFuncCls.ShowHintMessage(act,
                                                    "错误", "错误原因：" + szErrInfo);
                                            // The thrown exception lands in the catch below, so
                                            // the user sees the server's reason and then the
                                            // generic parse-error hint as well.
                                            throw new Exception(szErrInfo);
                                        }
                                    } else {
                                        Intent temp_intent = new Intent();
                                        temp_intent.putExtra("flag", "22");
                                        temp_intent.setClass(
                                                CheckInOnlineGameCardOrder.this,
                                                ConformGameCardOrder.class);
                                        startActivity(temp_intent);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CommFuncCls.ShowHintMessage(act, "错误",
                                            "解析报文发生错误！");
                                }
                            }
                        }
                    };
                    // A fresh object keeps an area or server from an earlier submission out of
                    // this one, since those two fields are set only conditionally.
                    gOnlinereq = new OnlineBuyGameCardReq();
                    gOnlinereq
                            .setcardid(GameCardInfoDisplay.gChooseGameCardQueryCardInfo
                                    .getCardId());
                    // The amount field must hold an integer; it is filled from the chooser, whose
                    // items come from GetRuleFromString.
                    gOnlinereq.setcardnum(Integer
                            .parseInt(CardNumEt.getText().toString()));
                    // Total is the unit in-price times the count, passed through
                    // get_real_double_for2; for example, a price of 9.5 and a count of 3 give 28.5
                    // before that call. It is recomputed here rather than read from the TotalPrice
                    // label.
                    gOnlinereq
                            .setTotalPrice(String
                                    .valueOf(CommFuncCls
                                            .get_real_double_for2(GameCardInfoDisplay.gChooseGameCardQueryCardInfo
                                                    .getInPrice()
                                                    * Integer
                                                            .parseInt(CardNumEt
                                                                    .getText()
                                                                    .toString()))));
                    // userName carries the app's current user, while game_userid carries the typed
                    // game account.
                    gOnlinereq.setUserName(Common.gCurrentUser);
                    gOnlinereq.setgame_userid(UserName.getText().toString());
                    // Area and server go into the request only when their fields were built in
                    // onCreate.
                    if(ifAreaFlag == 1)
                        gOnlinereq.setgame_area(GameAreaEt.getText().toString());
                    
                    if(ifServerFlag == 1)
                        gOnlinereq.setgame_sry(GameServerEt.getText().toString());
                    
                    
                    // The callback is attached before posting, so the reply is handed to rcb
                    // above.
                    AddGameCardOrder.SetRespInterface(rcb);

                    // RaiseReqMsg builds the message from the request under the name
                    // "OnlineBuyGameCardReq"; the dialog goes along with the post.
                    AddGameCardOrder.PostHttpData(Common.RaiseReqMsg(gOnlinereq,
                            "OnlineBuyGameCardReq"), dialog1);

                }
                else
                {
                    RepeateUserName.setText("");
                    RepeateUserName.setHint("账户名不一致");
                    RepeateUserName.setHintTextColor(0xffEE0000);
                }
            }
        });

        // Without area info the screen closes at once; the confirm listener is already set, but
        // the order fields below are never filled.
        if (GameCardInfoDisplay.gGetGameAreaInfo == null) {
            finish();
            return;
        }
                        
        // The block is built only when at least one row exists and row 0 has a non-empty area or
        // server. Row 0 decides which of the two fields appear; later rows only add choices.
        if( (GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().size()>0)&&((GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(0).getAREA().trim().length()!=0)||((GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(0).getSERVER().trim().length()!=0)))){
            area_flag = 1;
            // Each added row is a horizontal LinearLayout holding a fixed-width label and a
            // full-width field, appended to area_main_layout.
            LinearLayout temp_layout=(LinearLayout)act.findViewById(R.id.area_main_layout);            
            LinearLayout temp_area_layout = new LinearLayout(this);
            LinearLayout temp_server_layout = new LinearLayout(this);
            if (GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(0).getAREA().trim().length()!=0) 
            {
                ifAreaFlag = 1;
                TextView temp_tv = new TextView(this);
                temp_tv.setText("区");
                temp_tv.setTextColor(Color.BLACK);
                temp_tv.setTextSize(18);
                temp_tv.setWidth(95);
                EditText temp_et = new EditText(this);
                temp_et.setSingleLine(true);
                // Not focusable, so no keyboard opens; the value changes only through the chooser
                // opened by a click.
                temp_et.setFocusable(false);
                GameAreaEt = temp_et;
                ViewGroup.LayoutParams temp_LayoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                temp_et.setLayoutParams(temp_LayoutParams);
                temp_area_layout.addView(temp_tv);
                temp_area_layout.addView(temp_et);
                temp_et.setText((GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(0).getAREA()));
                temp_layout.addView(temp_area_layout);                                             
                // Later areas are compared after trimming and added only if not yet present; rows
                // with areas "A", "B", "A " give the list [A, B].
                mAreaList.add(GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(0).getAREA());
                int flag;
                int i,j;
                for(i = 1;i<GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().size();i++)
                {
                    flag = 0;
                    for(j =0;j<mAreaList.size();j++)
                    {
                        if( (GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(i).getAREA().trim()).equals(mAreaList.get(j)))
                        {
                            flag = 1;
                            break;
                        }
                    }
                    if(flag == 0)
                        mAreaList.add(GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(i).getAREA().trim());
                }
            }            

            if (GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(0).getSERVER().trim().length()!=0) 
            {
                ifServerFlag = 1;
                // The starting server list holds the servers of every row whose trimmed area
                // equals row 0's; rows (A,s1), (B,s2), (A,s3) give [s1, s3], and the field shows
                // row 0's server.
                mServerList.clear();
                for(int k = 0;k<GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().size();k++)
                {
                    if( (GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(0).getAREA().trim()).equals(GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(k).getAREA().trim()))
                    {
                        mServerList.add(GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(k).getSERVER());
                    }
                }
                TextView temp_tv = new TextView(this);
                temp_tv.setText("服务器");
                temp_tv.setTextColor(Color.BLACK);
                temp_tv.setTextSize(18);
                temp_tv.setWidth(95);
                EditText temp_et = new EditText(this);
                temp_et.setSingleLine(true);
                temp_et.setFocusable(false);
                GameServerEt = temp_et;
                ViewGroup.LayoutParams temp_LayoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                temp_et.setLayoutParams(temp_LayoutParams);
                temp_server_layout.addView(temp_tv);
                temp_server_layout.addView(temp_et);                                        
                GameServerEt.setText((GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(0).getSERVER()));
                temp_layout.addView(temp_server_layout);                                
                
            }        
            
            // Request codes: 1 is the amount, 2 the area and 3 the server; onActivityResult
            // branches on them.
            View.OnClickListener temp_OnClickListener1 = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Items are trimmed and passed as "select_items"; onActivityResult reads the
                    // picked value back from the "Result" extra.
                    String[] temp_string = new String[mAreaList.size()];
                    for (int i = 0; i < mAreaList.size(); i++) {
                        temp_string[i] = mAreaList.get(i).trim();
                    }
                    intent.putExtra("select_items", temp_string);
                    intent.setClass(CheckInOnlineGameCardOrder.this,
                            CommonChooseActivity.class);
                    startActivityForResult(intent, 2);
                }
            };
            View.OnClickListener temp_OnClickListener2 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    String[] temp_string = new String[mServerList.size()];
                    for (int i = 0; i < mServerList.size(); i++) {
                        temp_string[i] = mServerList.get(i).trim();
                    }
                    intent.putExtra("select_items", temp_string);
                    intent.setClass(CheckInOnlineGameCardOrder.this,
                            CommonChooseActivity.class);
                    startActivityForResult(intent, 3);
                }
            };
                    
            
            if(ifAreaFlag == 1)
            {
                GameAreaEt.setOnClickListener(temp_OnClickListener1);
            }

            if(ifServerFlag == 1)
            {
                GameServerEt.setOnClickListener(temp_OnClickListener2);   
            }
            
            
            
            
        }        
        else
        {
            area_flag = 0;
        }

        
        
        // Looked up only here, after the confirm listener is set, which works because no click can
        // arrive before onCreate returns. The text the layout gives it must parse as an integer
        // for the total below.
        CardNumEt = (EditText) findViewById(R.id.CardNumEditText);
        GameCarName.setText("点卡名称："
                + GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getCardName());
        
        CardNum.setText("购卡数量：" + CardNumEt.getText().toString());
        
        OnePrice.setText("点卡单价："
                + GameCardInfoDisplay.gChooseGameCardQueryCardInfo.getInPrice()
                + "元");        
        // Opening total uses the amount the layout starts with; onActivityResult recomputes it the
        // same way after each amount pick.
        TotalPrice.setText("点卡总价："
                + CommFuncCls.get_real_double_for2(
                        GameCardInfoDisplay.gChooseGameCardQueryCardInfo
                                .getInPrice()
                                * Integer.parseInt(CardNumEt.getText()
                                        .toString())) + "元");

        // Amount choices come from the card's amounts rule, expanded by GetRuleFromString into
        // single values.
        CardNumEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                List<String> temp_list = GetRuleFromString(GameCardInfoDisplay.gChooseGameCardQueryCardInfo
                                .getAmounts());
                String[] temp_string = new String[temp_list.size()];
                for (int i = 0; i < temp_list.size(); i++) {
                    temp_string[i] = temp_list.get(i);
                }
                intent.putExtra("select_items", temp_string);
                intent.setClass(CheckInOnlineGameCardOrder.this,
                        CommonChooseActivity.class);
                startActivityForResult(intent, 1);
            }
        });

    }

    // Expands a rule such as "1-3,5" into the list of allowed amounts.
    List<String> GetRuleFromString(String buffer) {
        List<String> temp_array = new ArrayList<String>();
        String temp;
        // Each pass takes the text up to the next comma. A piece "a-b" adds a through b inclusive;
        // any other piece is added as it is. "1-3,5" adds 1, 2, 3, leaves ",5", then strips the
        // comma and adds 5, giving [1, 2, 3, 5].
        while (true) {
            // Strips the comma that the slicing at the end of the previous pass leaves at the
            // front.
            if (buffer.indexOf(",") == 0)
                buffer = buffer.substring(1, buffer.length());
            if (buffer.indexOf(",") < 0) {
                // A dash counts as a range only after the first character, so "-2" is added as
                // text; a range whose start exceeds its end adds nothing.
                if (buffer.indexOf("-") > 0) {
                    for (int i = Integer.parseInt(buffer.substring(0,
                            buffer.indexOf("-"))); i <= Integer
                            .parseInt(buffer.substring(
                                    buffer.indexOf("-") + 1, buffer.length())); i++) {
                        temp_array.add(String.valueOf(i));
                    }
                } else
                    temp_array.add(buffer);
                return temp_array;
            }
            temp = buffer.substring(0, buffer.indexOf(","));
            if (temp.indexOf("-") > 0)
                for (int i = Integer.parseInt(temp.substring(0,
                        temp.indexOf("-"))); i <= Integer.parseInt(temp
                        .substring(temp.indexOf("-") + 1, temp.length())); i++) {
                    temp_array.add(String.valueOf(i));
                }
            else
                temp_array.add(temp);
            // The cut starts at the comma itself, so the next pass begins by removing it.
            buffer = buffer.substring(buffer.indexOf(","), buffer.length());
            if (buffer.indexOf(",") < 0)
                break;
        }
        return temp_array;
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        // Cancelled or non-OK results leave every field unchanged.
        if (result == RESULT_CANCELED)
            Toast.makeText(this, "result is cacel", Toast.LENGTH_LONG);
        else if (RESULT_OK != result)
            Toast.makeText(this, "result is unknow:" + result, Toast.LENGTH_LONG);
        else if (request == 1) {
            // Amount pick: the new count sets the amount label and the total, e.g. a price of 9.5
            // and a pick of "2" give a total of 19 passed through get_real_double_for2.
            String Result = data.getStringExtra("Result");
            CardNumEt.setText(Result);
            CardNum.setText("购卡数量：" + CardNumEt.getText().toString());
            TotalPrice.setText("点卡总价："
                    + CommFuncCls.get_real_double_for2(GameCardInfoDisplay.gChooseGameCardQueryCardInfo
                                    .getInPrice()
                                    * Integer.parseInt(CardNumEt.getText()
                                            .toString())) + "元");
        }
        else if(request == 2){
            String Result = data.getStringExtra("Result");
            // Only a real change of area acts. The server list is rebuilt from rows whose trimmed
            // area equals the pick, and the server field resets to the first of them, so a server
            // from the previous area is not kept.
            if(!GameAreaEt.getText().toString().equals(Result))
            {
                GameAreaEt.setText(Result);
                if(ifServerFlag == 1)
                {
                    mServerList.clear();                    
                    for(int i = 0;i<GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().size();i++)
                    {
                        if( (GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(i).getAREA().trim()).equals(Result))
                        {
                            mServerList.add(GameCardInfoDisplay.gGetGameAreaInfo.getCardInfoes().get(i).getSERVER().trim());
                        }
                    }
                    GameServerEt.setText(mServerList.get(0));                    
                }
            }
        }
        else
        {
            // Any other OK request code is treated as a server pick (code 3), and the chosen value
            // goes straight into the server field.
            String Result = data.getStringExtra("Result");
            GameServerEt.setText(Result);
        }


    }

}
