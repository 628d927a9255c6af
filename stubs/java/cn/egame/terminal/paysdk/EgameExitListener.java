// Stand-in for China Telecom's egame pay SDK (a billing service is not rebuilt).
package cn.egame.terminal.paysdk;

public interface EgameExitListener {

	void exit();

	void cancel();
}
