/*
 * Supplies the Chinese text for the same Alphablox command group, commands and parameters, using
 * the same keys in the same order as the Turkish bundle. ResourceBundle selects this class for the
 * "zh" language from its name suffix and reads the pairs through getContents. A "zh_CN" or "zh_TW"
 * request falls back to this class when no more specific bundle exists.
 */
package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * A lookup that matches no key here goes on to the parent bundle in the ResourceBundle chain.
 * getString throws MissingResourceException only if no bundle in that chain holds the key.
 */
public class Resources_zh extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this once per instance to fill its lookup map. Every row is a {key,
	 * value} pair, and a null in either slot would make that fill throw NullPointerException.
	 */
	protected Object[][] getContents() {
		// Hands back the static array directly. The values carry no {0}-style placeholders, so
		// callers can show them as returned without a MessageFormat step.
		return resources;
	}
	/**
	 * A public constant kept out of the table, so it is not a bundle key and must be read as a
	 * field.
	 */
	public static final String COPYRIGHT = "Copyright Example Vendor 2009.";

	// Internationalized strings
	static final private Object[][] resources = {

		{
			"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",
			"WebSphere Business Monitor Alphablox 服务部署"
		},
		{
			"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION",
			"WebSphere Business Monitor Alphablox 部署命令和任务"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE",
			"部署 Alphablox 服务"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION",
			"部署 Alphablox 服务"
		},
		{
			"COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE",
			"除去 Alphablox 服务"
		},
		{ "COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", "除去 Alphablox 服务"}, 
		{ "COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", "迁移 Alphablox 服务"},
		{ "COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", "迁移 Alphablox 服务"},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE",
			"Alphablox 服务的目标集群"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION",
			"要部署 Alphablox 服务的集群（不要指定服务器或节点）"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE",
			"Alphablox 服务的目标服务器"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION",
			"要部署 Alphablox 服务的服务器（同时指定节点，但不要指定集群）"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE",
			"Alphablox 服务的目标节点"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION",
			"要部署 Alphablox 服务的节点（同时指定服务器，但不要指定集群）"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE",
			"Alphablox 管理员的用户名"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION",
			"对 Alphablox 管理控制台具有管理员权限的用户名"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE",
			"Alphablox 管理员的密码"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION",
			"指定用户名的密码"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE",
			"WebSphere Application Server 管理员的用户名"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION",
			"对 WebSphere Application Server 管理控制台具有管理员权限的用户名"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE",
			"WebSphere Application Server 管理员的密码"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION",
			"指定用户名的密码"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE",
			"数据库模式限定符"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION",
			"用于访问 Business Monitor Database 表的模式限定符（若未安装 Business Monitor，则此项为必需）"
		},
		{
			"COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE",
			"检查用于 Alphablox 安装的节点"
		},
		{
			"COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION",
			"检查用于 Alphablox 安装的节点"
		},
		{
			"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE",
			"测试要发送到节点的字符串"
		},
		{
			"COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION",
			"测试要发送到节点的字符串"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE",
			"此部署是否为 Alphablox 集群"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION",
			"此 Alphablox 的部署在 Alphablox 服务器的集群中。"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE",
			"用于此 Alphablox 集群的端口"
		},
		{
			"COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION",
			"Alphablox 服务器在集群中彼此通信的端口。"
		},
		{
			"COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE",
			"创建 Alphablox 集群成员"
		},
		{
			"COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION",
			"如果 Alphablox 部署到集群，请将新集群成员添加到 Alphablox 集群。"
		}
	};
}
