package p12f.exe.pasarelapagos.utils;

import com.ejie.r01f.log.R01FLog;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import p12f.exe.pasarelapagos.exceptions.P12RequestException;

/**
 * Clase con funciones de obtención y validación de parámetros de la request
 */
public class P12RequestUtils {
	//- Log
	private String _log = null;
	private boolean _doLog = false;
	//- Funciones de comprobación de cada parámetro
	private boolean _checkParameterActive = false;
	private Map<String,String> _checksRegExp =  new HashMap<String,String>();
	private Map<String,String[]> _checksFunctions =  new HashMap<String,String[]>();
	public P12RequestUtils(final String log,final boolean checkParameterActive, final Map<String,String> checks) {
		this(checkParameterActive,checks);
		_log = log;
		if (_log != null) _doLog = true;
	}
	public P12RequestUtils(final String log,final boolean checkParameterActive, final Map<String,String> checksRegExp,final Map<String,String[]> checksFunctions) {
		this(checkParameterActive,checksRegExp,checksFunctions);
		_log = log;
		if (_log != null) _doLog = true;
	}
	public P12RequestUtils(final boolean checkParameterActive, final Map<String,String> checks) {
		_checkParameterActive = checkParameterActive;
		_checksRegExp = checks;
	}
	public P12RequestUtils(final boolean checkParameterActive, final Map<String,String> checksRegExp,final Map<String,String[]> checksFunctions) {
		_checkParameterActive = checkParameterActive;
		_checksRegExp = checksRegExp;
		_checksFunctions = checksFunctions;
	}
	//========================================================================
	/**
	 * Devuelve un parametro de la request y lo valida
	 * @param request
	 * @param paramName
	 * @return
	 * @throws P12RequestException
	 */
	public String getRequestParam(final HttpServletRequest request,final String paramName) throws P12RequestException {
		//- Obtener el parámetro
		String paramValue = request.getParameter(paramName);
		//- Validar si está activa la validación
		if (_checkParameterActive) _checkParameter(paramName,paramValue);
		//- Devolver resultado
		return paramValue;
	}
	/**
	 * Devuelve un parametro de la request validándolo con las reglas de otro parámetro
	 * @param request
	 * @param paramName
	 * @return
	 * @throws P12RequestException
	 */
	public String getRequestParamWithOtherParamValidation(final HttpServletRequest request,final String paramName,final String validationParamName) throws P12RequestException {
		//- Obtener el parámetro
		String paramValue = request.getParameter(paramName);
		//- Validar si está activa la validación
		if (_checkParameterActive) _checkParameter(validationParamName,paramValue);
		//- Devolver resultado
		return paramValue;
	}
	/**
	 * Devuelve un parametro de la request y lo valida si NO es nulo (o si no se admite nulo)
	 * @param request
	 * @param paramName
	 * @return
	 * @throws P12RequestException
	 */
	public String getRequestParam(final HttpServletRequest request,final String paramName,final boolean nullable) throws P12RequestException {
		//- Obtener el parámetro
		String paramValue = request.getParameter(paramName);
		//- Un valor nulo admitido no se valida
		if (!nullable || paramValue != null) {
			//- Validar si está activa la validación
			if (_checkParameterActive) _checkParameter(paramName,paramValue);
		}
		//- Devolver resultado
		return paramValue;
	}
	/**
	 * Devuelve un parametro de la request validándolo con las reglas de otro parámetro si NO es nulo (o si no se admite nulo)
	 * @param request
	 * @param paramName
	 * @return
	 * @throws P12RequestException
	 */
	public String getRequestParamWithOtherParamValidation(final HttpServletRequest request,final String paramName,final String validationParamName,final boolean nullable) throws P12RequestException {
		//- Obtener el parámetro
		String paramValue = request.getParameter(paramName);
		//- Un valor nulo admitido no se valida
		if (!nullable || paramValue != null) {
			//- Validar si está activa la validación
			if (_checkParameterActive) _checkParameter(validationParamName,paramValue);
		}
		//- Devolver resultado
		return paramValue;
	}
	/**
	 * Devuelve un parametro de la request y lo valida si NO es nulo ni vacío (según lo que se admita)
	 * @param request
	 * @param paramName
	 * @return
	 * @throws P12RequestException
	 */
	public String getRequestParam(final HttpServletRequest request,final String paramName,final boolean nullable,final boolean canBeEmptyString) throws P12RequestException {
		//- Obtener el parámetro
		String paramValue = request.getParameter(paramName);
		//- Un valor nulo o vacío admitido no se valida
		if (!nullable || paramValue != null) {
			if (!canBeEmptyString || !"".equals(paramValue)) {
				//- Validar si está activa la validación
				if (_checkParameterActive) _checkParameter(paramName,paramValue);
			}
		}
		//- Devolver resultado
		return paramValue;
	}
	/**
	 * Devuelve un parametro de la request validándolo con las reglas de otro parámetro si NO es nulo ni vacío (según lo que se admita)
	 * @param request
	 * @param paramName
	 * @return
	 * @throws P12RequestException
	 */
	public String getRequestParamWithOtherParamValidation(final HttpServletRequest request,final String paramName,final String validationParamName,final boolean nullable,final boolean canBeEmptyString) throws P12RequestException {
		//- Obtener el parámetro
		String paramValue = request.getParameter(paramName);
		//- Un valor nulo o vacío admitido no se valida
		if (!nullable || paramValue != null) {
			if (!canBeEmptyString || !"".equals(paramValue)) {
				//- Validar si está activa la validación
				if (_checkParameterActive) _checkParameter(validationParamName,paramValue);
			}
		}
		//- Devolver resultado
		return paramValue;
	}
	/**
	 * Devuelve un parametro de la request y lo valida si no es nulo. En el caso de ser nulo, devuelve un valor por defecto
	 * @param request
	 * @param paramName
	 * @param defaultValue
	 * @return
	 * @throws P12RequestException
	 */
	public String getRequestParam(final HttpServletRequest request,final String paramName,final String defaultValue) throws P12RequestException {
		//- Obtener el parámetro
		String paramValue = request.getParameter(paramName);
		//- Validar si el parámetro es nulo
		if (paramValue == null) return defaultValue;
		//- Validar si está activa la validación
		if (_checkParameterActive) _checkParameter(paramName,paramValue);
		//- Devolver resultado
		return paramValue;
	}
	/**
	 * Devuelve un parametro de la request y lo valida si no es nulo. En el caso de ser nulo y/o vacío (según applyDefaultValueToEmptyString), devuelve un valor por defecto
	 * @param request
	 * @param paramName
	 * @param defaultValue
	 * @param applyDefaultValueToEmptyString
	 * @return
	 * @throws P12RequestException
	 */
	public String getRequestParam(final HttpServletRequest request,final String paramName,final String defaultValue,final boolean applyDefaultValueToEmptyString) throws P12RequestException {
		//- Obtener el parámetro
		String paramValue = request.getParameter(paramName);
		//- Validar si el parámetro es nulo y, en el caso de ''applyDefaultValueToEmptyString'', vacío
		if (paramValue == null
		 || (applyDefaultValueToEmptyString && "".equals(paramValue))) return defaultValue;
		//- Validar si está activa la validación
		if (_checkParameterActive) _checkParameter(paramName,paramValue);
		//- Devolver resultado
		return paramValue;
	}
	/**
	 * Devuelve un parametro de la request y lo valida si no es nulo. En el caso de ser nulo y/o vacío (según applyDefaultValueToEmptyString), devuelve un valor por defecto.
	 * Si la validación falla, devuelve el valor por defecto cuando applyDefaultValueToNoCheckedValue es true
	 * @param request
	 * @param paramName
	 * @param defaultValue
	 * @param applyDefaultValueToEmptyString
	 * @param applyDefaultValueToNoCheckedValue
	 * @return
	 */
	public String getRequestParam(final HttpServletRequest request,final String paramName,final String defaultValue,final boolean applyDefaultValueToEmptyString,final boolean applyDefaultValueToNoCheckedValue) {
		//- Obtener el parámetro
		String paramValue = request.getParameter(paramName);
		//- Validar si el parámetro es nulo y, en el caso de ''applyDefaultValueToEmptyString'', vacío
		if (paramValue == null
		 || (applyDefaultValueToEmptyString && "".equals(paramValue))) return defaultValue;
		//- Validar si está activa la validación
		if (_checkParameterActive) {
			try {
				_checkParameter(paramName,paramValue);
			} catch(P12RequestException e) {
				if (applyDefaultValueToNoCheckedValue) return defaultValue;
			}
		}
		//- Devolver resultado
		return paramValue;
	}
	//========================================================================
	/**
	 * Devuelve un parametro de la request y lo valida. Se define un segundo parámetro con una expresión regular para validar
	 * @param request
	 * @param paramName
	 * @param validationRegExp
	 * @return
	 * @throws P12RequestException
	 */
	public String getRequestParamWithValidation(final HttpServletRequest request,final String paramName,final String validationRegExp) throws P12RequestException {
		//- Obtener el parámetro
		String paramValue = request.getParameter(paramName);
		//- Validar si está activa la validación
		if (_checkParameterActive) _checkParameter(paramName,paramValue,validationRegExp);
		//- Devolver resultado
		return paramValue;
	}
	/**
	 * Devuelve un parametro de la request y lo valida. Se define un segundo parámetro con una expresión regular para validar
	 * @param request
	 * @param paramName
	 * @param validationRegExp
	 * @return
	 * @throws P12RequestException
	 */
	public String getRequestParamWithValidation(final HttpServletRequest request,final String paramName,final String validationRegExp,final String defaultValue,final boolean applyDefaultValueToEmptyString) throws P12RequestException {
		//- Obtener el parámetro
		String paramValue = request.getParameter(paramName);
		//- Validar si el parámetro es nulo y, en el caso de ''applyDefaultValueToEmptyString'', vacío
		if (paramValue == null
		 || (applyDefaultValueToEmptyString && "".equals(paramValue))) return defaultValue;
		//- Validar si está activa la validación
		if (_checkParameterActive) _checkParameter(paramName,paramValue,validationRegExp);
		//- Devolver resultado
		return paramValue;
	}
	//========================================================================
	//========================================================================
	//========================================================================
	/**
	 * Devuelve un parametro de la request y lo valida
	 * @param request
	 * @param paramName
	 * @return
	 * @throws P12RequestException
	 * @throws IOException
	 */
	public String getRequestParam(final HttpServletRequest request,final HttpServletResponse response,final String paramName) throws P12RequestException,IOException {
		String out = null;
		try {
			out = getRequestParam(request,paramName);
		} catch(P12RequestException e) {
			//- Devolver error 403 de acceso no permitido
			response.sendError(HttpServletResponse.SC_FORBIDDEN,"Requested url is not accessible");
			//- Error de validación
			throw e;
		}
		//- Devolver resultado
		return out;
	}
	/**
	 * Devuelve un parametro de la request y lo valida si NO es nulo (o si no se admite nulo)
	 * @param request
	 * @param paramName
	 * @return
	 * @throws P12RequestException
	 * @throws IOException
	 */
	public String getRequestParam(final HttpServletRequest request,final HttpServletResponse response,final String paramName,final boolean nullable) throws P12RequestException,IOException {
		String out = null;
		try {
			out = getRequestParam(request,paramName,nullable);
		} catch(P12RequestException e) {
			//- Devolver error 403 de acceso no permitido
			response.sendError(HttpServletResponse.SC_FORBIDDEN,"Requested url is not accessible");
			//- Error de validación
			throw e;
		}
		//- Devolver resultado
		return out;
	}
	/**
	 * Devuelve un parametro de la request y lo valida si NO es nulo ni vacío (según lo que se admita)
	 * @param request
	 * @param paramName
	 * @return
	 * @throws P12RequestException
	 * @throws IOException
	 */
	public String getRequestParam(final HttpServletRequest request,final HttpServletResponse response,final String paramName,final boolean nullable,final boolean canBeEmptyString) throws P12RequestException,IOException {
		String out = null;
		try {
			out = getRequestParam(request,paramName,nullable,canBeEmptyString);
		} catch(P12RequestException e) {
			//- Devolver error 403 de acceso no permitido
			response.sendError(HttpServletResponse.SC_FORBIDDEN,"Requested url is not accessible");
			//- Error de validación
			throw e;
		}
		//- Devolver resultado
		return out;
	}
	/**
	 * Devuelve un parametro de la request y lo valida si no es nulo. En el caso de ser nulo, devuelve un valor por defecto
	 * @param request
	 * @param paramName
	 * @param defaultValue
	 * @return
	 * @throws P12RequestException
	 * @throws IOException
	 */
	public String getRequestParam(final HttpServletRequest request,final HttpServletResponse response,final String paramName,final String defaultValue) throws P12RequestException,IOException {
		String out = null;
		try {
			out = getRequestParam(request,paramName,defaultValue);
		} catch(P12RequestException e) {
			//- Devolver error 403 de acceso no permitido
			response.sendError(HttpServletResponse.SC_FORBIDDEN,"Requested url is not accessible");
			//- Error de validación
			throw e;
		}
		//- Devolver resultado
		return out;
	}
	/**
	 * Devuelve un parametro de la request y lo valida si no es nulo. En el caso de ser nulo y/o vacío (según applyDefaultValueToEmptyString), devuelve un valor por defecto
	 * @param request
	 * @param paramName
	 * @param defaultValue
	 * @param applyDefaultValueToEmptyString
	 * @return
	 * @throws P12RequestException
	 * @throws IOException
	 */
	public String getRequestParam(final HttpServletRequest request,final HttpServletResponse response,final String paramName,final String defaultValue,final boolean applyDefaultValueToEmptyString) throws P12RequestException,IOException {
		String out = null;
		try {
			out = getRequestParam(request,paramName,defaultValue,applyDefaultValueToEmptyString);
		} catch(P12RequestException e) {
			//- Devolver error 403 de acceso no permitido
			response.sendError(HttpServletResponse.SC_FORBIDDEN,"Requested url is not accessible");
			//- Error de validación
			throw e;
		}
		//- Devolver resultado
		return out;
	}
	/**
	 * Devuelve un parametro de la request y lo valida. Se define un segundo parámetro con una expresión regular para validar
	 * @param request
	 * @param paramName
	 * @param validationRegExp
	 * @return
	 * @throws P12RequestException
	 * @throws IOException
	 */
	public String getRequestParamWithValidation(final HttpServletRequest request,final HttpServletResponse response,final String paramName,final String validationRegExp) throws P12RequestException,IOException {
		String out = null;
		try {
			out = getRequestParamWithValidation(request,paramName,validationRegExp);
		} catch(P12RequestException e) {
			//- Devolver error 403 de acceso no permitido
			response.sendError(HttpServletResponse.SC_FORBIDDEN,"Requested url is not accessible");
			//- Error de validación
			throw e;
		}
		//- Devolver resultado
		return out;
	}
	/**
	 * Devuelve un parametro de la request y lo valida. Se define un segundo parámetro con una expresión regular para validar
	 * @param request
	 * @param paramName
	 * @param validationRegExp
	 * @return
	 * @throws P12RequestException
	 * @throws IOException
	 */
	public String getRequestParamWithValidation(final HttpServletRequest request,final HttpServletResponse response,final String paramName,final String validationRegExp,final String defaultValue,final boolean applyDefaultValueToEmptyString) throws P12RequestException,IOException {
		String out = null;
		try {
			out = getRequestParamWithValidation(request,paramName,validationRegExp,defaultValue,applyDefaultValueToEmptyString);
		} catch(P12RequestException e) {
			//- Devolver error 403 de acceso no permitido
			response.sendError(HttpServletResponse.SC_FORBIDDEN,"Requested url is not accessible");
			//- Error de validación
			throw e;
		}
		//- Devolver resultado
		return out;
	}
	//========================================================================
	//========================================================================
	//========================================================================
	/**
	 * Comprueba un parámetro
	 * @param paramName
	 * @param paramValue
	 * @throws P12RequestException
	 */
	private void _checkParameter(final String paramName,final String paramValue) throws P12RequestException {
		//- 1º) Validaciones por expresión regular
		if (_checksRegExp.containsKey(paramName)) {
			if (paramValue == null) {
				if (_doLog) R01FLog.to(_log).warning("[P12RequestUtils - Reg Exp] El parametro '" + paramName + "' no puede ser nulo");
				throw new P12RequestException("Requested url is not accessible");
			}
			Pattern theXSSPattern = Pattern.compile(_checksRegExp.get(paramName));
			Matcher matcher = theXSSPattern.matcher(paramValue);
			if (!matcher.matches()){
				if (_doLog) R01FLog.to(_log).warning("[P12RequestUtils - Reg Exp] El parametro '" + paramName + "' no puede contener el valor '" + paramValue + "' (regExp=" + _checksRegExp.get(paramName) + ")" + " [properties]");
				throw new P12RequestException("Requested url is not accessible");
			}
		}
		//- 2º) Validaciones por función
		if (_checksFunctions.containsKey(paramName)) {
			String[] claseYfuncion = _checksFunctions.get(paramName);
			try {
				Class claseValidadora = Class.forName(claseYfuncion[0]);
				@SuppressWarnings("unchecked")
				Method metodoValidador = claseValidadora.getMethod(claseYfuncion[1],new Class[]{String.class});

				if (Modifier.isStatic(metodoValidador.getModifiers())) {
					metodoValidador.invoke(claseValidadora,new Object[] {paramValue});
				} else {
					Object claseValidadoraInstanciada = claseValidadora.newInstance();
					metodoValidador.invoke(claseValidadoraInstanciada,new Object[] {paramValue});
				}
			} catch(InvocationTargetException e) {
				Throwable mainException = e.getCause();
				if (mainException instanceof P12RequestException) {
					if (_doLog) R01FLog.to(_log).warning("[P12RequestUtils - Function] El parametro '" + paramName + "' no puede contener el valor '" + paramValue + "' " + "(" + claseYfuncion[0] + "." + claseYfuncion[1] + ")"  + " [properties]\n"
														+ "[P12RequestUtils - Function] Error: " + ((P12RequestException)mainException).getMessage());
					throw new P12RequestException("Requested url is not accessible");
				} else {
					mainException.printStackTrace();
					throw new P12RequestException("Requested url is not accessible");
				}
			}catch(Exception e) {
				e.printStackTrace();
				throw new P12RequestException("Requested url is not accessible");
			}
		}
	}
	/**
	 * Comprueba el parámetro
	 * @param paramName
	 * @param paramValue
	 * @param validationRegExp
	 * @throws P12RequestException
	 */
	private void _checkParameter(final String paramName,final String paramValue,final String validationRegExp) throws P12RequestException {
		//- Validaciones por expresión regular
		if (paramValue == null) {
			if (_doLog) R01FLog.to(_log).warning("[P12RequestUtils - Reg Exp] El parametro '" + paramName + "' no puede ser nulo");
			throw new P12RequestException("Requested url is not accessible");
		}
		Pattern theXSSPattern = Pattern.compile(validationRegExp);
		Matcher matcher = theXSSPattern.matcher(paramValue);
		if (!matcher.matches()){
			if (_doLog) R01FLog.to(_log).warning("[P12RequestUtils - Reg Exp] El parametro '" + paramName + "' no puede contener el valor '" + paramValue + "' (regExp=" + validationRegExp + ")" + " [usuario]");
			throw new P12RequestException("Requested url is not accessible");
		}
	}
}
