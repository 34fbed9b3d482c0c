/*
 * Shows the game's dialogs and toasts by posting each one to a Handler, so the UI work runs on the
 * thread that called Init; Init must run first or every post hits a null handler. Each dialog is
 * built inside its posted Runnable from ArcadeRaiden.getContext(). Purchase prompts read static
 * title and text arrays indexed by item type, which InitWarnnigText can overwrite from a config
 * string, and the user's choice goes to SpendControl. The progress spinner is one lazily built
 * instance shared by show and hide.
 */
package com.ellevan.raidenlegend;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import org.game.lib.JavaInterface;

public class DialogControl {
	/**
	 * The no-argument Handler binds to the Looper of the thread that runs Init, so that thread
	 * must have a Looper.
	 */
	private static Handler dialogHandler = null;
	private static Handler progressHandler = null;
	/**
	 * Built on the first show and kept afterwards, because hide only hides it and never clears
	 * this field.
	 */
	private static ProgressDialog mProgress = null;// 等待层对象
	
	/**
	 * Indexed by the purchase type passed to ShowWarningDialog, in step with warningText; there
	 * are nine entries, so a type outside 0 to 8 throws inside the posted Runnable.
	 */
	private static String[] warningTitle = {"消费提醒：", "消费提醒：",
				  "消费提醒：","消费提醒：",
				  "消费提醒：","消费提醒：",
				  "消费提醒：","消费提醒：",
				  "消费提醒："};

	private static String[] warningText = {"尊敬的用户，点击确认即同意购买6颗炸弹\n" + 
		    "客服电话：4001234567\n" + 
			"服务提供商：\n" + 
			"资费说明：信息费2元，需发送1条短信，2元/条（不含通信费），点击“确认”进行购买。",
			"尊敬的用户，点击确认即同意购买补充护甲\n" + 
			"客服电话：4001234567\n" + 
			"服务提供商：\n" + 
			"资费说明：信息费2元，需发送1条短信，2元/条（不含通信费），点击“确认”进行购买。",
			"尊敬的用户，点击确认即同意购买原地复活\n" + 
			"客服电话：4001234567\n" + 
			"服务提供商：\n" + 
			"资费说明：信息费2元，需发送1条短信，2元/条（不含通信费），点击“确认”进行购买。",
			"尊敬的用户，点击确认即同意购买4万金币\n" + 
			"客服电话：4001234567\n" + 
			"服务提供商：\n" + 
			"资费说明：信息费4元，需发送1条短信，4元/条（不含通信费），点击“确认”进行购买。",
			"尊敬的用户，点击确认即同意购买火力礼包1\n" + 
			"客服电话：4001234567\n" + 
			"服务提供商：\n" + 
			"资费说明：信息费6元，需发送1条短信，6元/条（不含通信费），点击“确认”进行购买。",
			"尊敬的用户，点击确认即同意购买火力礼包2\n" + 
			"客服电话：4001234567\n" + 
			"服务提供商：\n" + 
			"资费说明：信息费20元，需发送1条短信，20元/条（不含通信费），点击“确认”进行购买。",
			"尊敬的用户，点击确认即同意购买火力礼包2\n" + 
			"客服电话：4001234567\n" + 
			"服务提供商：\n" + 
			"资费说明：信息费0.01元，需发送1条短信，0.01元/条（不含通信费），点击“确认”进行购买。",
			"尊敬的用户，点击确认即同意购买火力礼包2\n" + 
			"客服电话：4001234567\n" + 
			"服务提供商：\n" + 
			"资费说明：信息费0.01元，需发送1条短信，0.01元/条（不含通信费），点击“确认”进行购买。",
			"尊敬的用户，点击确认即同意购买火力礼包2\n" + 
			"客服电话：4001234567\n" + 
			"服务提供商：\n" + 
			"资费说明：信息费0.01元，需发送1条短信，0.01元/条（不含通信费），点击“确认”进行购买。"};

	public static void Init() {
		dialogHandler = new Handler();
		progressHandler = new Handler();
	}

	public static void ExitAppDialog() {
		dialogHandler.post(new Runnable() {
			@Override
			public void run() {
				AlertDialog alertDialog = new AlertDialog.Builder(ArcadeRaiden.getContext())
						.setTitle(ArcadeRaiden.getContext().gameName_Chinese)
						.setMessage("Quit?")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								JavaInterface.exitApp(); // 调退出
							}
						}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create();
				alertDialog.show();
			}
		});
	}

	public static void ShowDialogForUpdateApk(final String apkDownloadUrl) {
		dialogHandler.post(new Runnable() {
			@Override
			public void run() {
				AlertDialog alertDialog = new AlertDialog.Builder(ArcadeRaiden.getContext())
						.setTitle(ArcadeRaiden.getContext().gameName_Chinese)
						.setMessage("游戏版本太低，是否更新？")
						.setPositiveButton("是", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								UpdateApk.DownLoadApk(apkDownloadUrl);
							}
						}).setNegativeButton("否", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create();
				alertDialog.show();
			}
		});
	}
	
	public static void showToastDialog(final String text)
	{
		dialogHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ArcadeRaiden.getContext(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * The same instance is shown again on later calls, so its title and message are set only once.
	 */
	public static void ShowProgressDialog() {
		progressHandler.post(new Runnable() {
			@Override
			public void run() {
				if ( mProgress == null ) {
					mProgress = new ProgressDialog(ArcadeRaiden.getContext());
					mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					mProgress.setTitle(ArcadeRaiden.getContext().gameName_Chinese);
					mProgress.setMessage("正在执行，请稍候...");
					mProgress.setIndeterminate(true);
					mProgress.setCancelable(false);
				}
				mProgress.show();
			}
		});
	}

	/**
	 * This posts to the same handler as ShowProgressDialog, so a show followed by a hide runs in
	 * that order; a hide posted before any show does nothing.
	 */
	public static void HideProgressDialog() {
		progressHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mProgress != null) {
					mProgress.hide();
				}
			}
		});
	}

	public static void ShowWarningDialog(final int operatorType, final int type) {
		dialogHandler.post(new Runnable() {
			@Override
			public void run() {
				AlertDialog alertDialog = new AlertDialog.Builder( ArcadeRaiden.getContext() )
						.setTitle(warningTitle[type])
						.setMessage(warningText[type])
						.setPositiveButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							    // 取消时通知操作失败
							    SpendControl.PayFinished(type, false, "", false);
							}
						}).setNegativeButton("购买", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								SpendControl.Pay( type );
							}
						}).create();
				// 显示一个话框
				alertDialog.show();
			}
		});
	}
	
	/**
	 * Entries are split on '#', each into a title and a body on '+', and the body into lines on
	 * '-', each followed by a newline; for example "A+x-y#B+z" sets title 0 to "A", text 0 to
	 * "x\ny\n", title 1 to "B" and text 1 to "z\n". A null or "null" string keeps the defaults.
	 */
	public static void InitWarnnigText( String configData )
	{
	    if( configData != null && !configData.equals( "null" ) )
	    {
	        String[] warnings = configData.split( "#" );        //消费提示文本：标题+内容
	        
	        for( int i = 0; i < warnings.length; ++i )
	        {
	            // Every entry must contain a '+', since titleAndText[1] is read below.
	            String[] titleAndText = warnings[i].split( "\\+" );
	            // Entries past the ninth are still parsed but are not stored.
	            if( i < warningTitle.length )
	                warningTitle[i] = titleAndText[0];
	            
	            // String.split drops trailing empty pieces, so "x-" yields one line and "x--y"
	            // keeps an empty middle line.
	            String[] lines = titleAndText[1].split( "\\-" );
	            String text = "";
	            for( int k = 0; k < lines.length; ++k )
	            {
	                text += lines[k];
	                text = text + "\n";
	            }
	            
	            if( i < warningText.length )
	                warningText[i] = text;
	        }
	        
	    }
	   
	}
	
	
}
