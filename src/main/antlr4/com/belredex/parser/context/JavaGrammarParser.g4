/*
 * Parser rules for the Java source parser (com.belredex.parser.context).
 * The 104 rules are declared in the order of their rule index (0-103): each index is the
 * position of the context class's callback in AstListener/AstVisitor, and JavaParser2 rebuilds
 * the tree from the project's context classes by that index. No labelled alternatives.
 */
parser grammar JavaGrammarParser;

options { tokenVocab=JavaLexer; }

// 0
compilationUnit
    : packageDeclaration? importDeclaration* typeDeclaration* EOF
    ;

// 1
packageDeclaration
    : annotation* PACKAGE qualifiedName ';'
    ;

// 2
importDeclaration
    : IMPORT STATIC? qualifiedName ('.' '*')? ';'
    ;

// 3
typeDeclaration
    : classOrInterfaceModifier*
      (classDeclaration | enumDeclaration | interfaceDeclaration | annotationTypeDeclaration)
    | ';'
    ;

// 4
modifier
    : classOrInterfaceModifier
    | NATIVE
    | SYNCHRONIZED
    | TRANSIENT
    | VOLATILE
    ;

// 5
classOrInterfaceModifier
    : annotation
    | PUBLIC
    | PROTECTED
    | PRIVATE
    | STATIC
    | ABSTRACT
    | FINAL
    | STRICTFP
    ;

// 6
variableModifier
    : FINAL
    | annotation
    ;

// 7
classDeclaration
    : CLASS IDENTIFIER typeParameters? (EXTENDS typeType)? (IMPLEMENTS typeList)? classBody
    ;

// 8
typeParameters
    : '<' typeParameter (',' typeParameter)* '>'
    ;

// 9
typeParameter
    : annotation* IDENTIFIER (EXTENDS typeBound)?
    ;

// 10
typeBound
    : typeType ('&' typeType)*
    ;

// 11
enumDeclaration
    : ENUM IDENTIFIER (IMPLEMENTS typeList)? '{' enumConstants? ','? enumBodyDeclarations? '}'
    ;

// 12
enumConstants
    : enumConstant (',' enumConstant)*
    ;

// 13
enumConstant
    : annotation* IDENTIFIER arguments? classBody?
    ;

// 14
enumBodyDeclarations
    : ';' classBodyDeclaration*
    ;

// 15
interfaceDeclaration
    : INTERFACE IDENTIFIER typeParameters? (EXTENDS typeList)? interfaceBody
    ;

// 16
classBody
    : '{' classBodyDeclaration* '}'
    ;

// 17
interfaceBody
    : '{' interfaceBodyDeclaration* '}'
    ;

// 18
classBodyDeclaration
    : ';'
    | STATIC? block
    | modifier* memberDeclaration
    ;

// 19
memberDeclaration
    : methodDeclaration
    | genericMethodDeclaration
    | fieldDeclaration
    | constructorDeclaration
    | genericConstructorDeclaration
    | interfaceDeclaration
    | annotationTypeDeclaration
    | classDeclaration
    | enumDeclaration
    ;

// 20
methodDeclaration
    : typeTypeOrVoid IDENTIFIER formalParameters ('[' ']')* (THROWS qualifiedNameList)? methodBody
    ;

// 21
methodBody
    : block
    | ';'
    ;

// 22
typeTypeOrVoid
    : typeType
    | VOID
    ;

// 23
genericMethodDeclaration
    : typeParameters methodDeclaration
    ;

// 24
genericConstructorDeclaration
    : typeParameters constructorDeclaration
    ;

// 25
constructorDeclaration
    : IDENTIFIER formalParameters (THROWS qualifiedNameList)? block
    ;

// 26
fieldDeclaration
    : typeType variableDeclarators ';'
    ;

// 27
interfaceBodyDeclaration
    : modifier* interfaceMemberDeclaration
    | ';'
    ;

// 28
interfaceMemberDeclaration
    : constDeclaration
    | interfaceMethodDeclaration
    | genericInterfaceMethodDeclaration
    | interfaceDeclaration
    | annotationTypeDeclaration
    | classDeclaration
    | enumDeclaration
    ;

// 29
constDeclaration
    : typeType constantDeclarator (',' constantDeclarator)* ';'
    ;

// 30
constantDeclarator
    : IDENTIFIER ('[' ']')* '=' variableInitializer
    ;

// 31
interfaceMethodDeclaration
    : interfaceMethodModifier* (typeTypeOrVoid | typeParameters annotation* typeTypeOrVoid)
      IDENTIFIER formalParameters ('[' ']')* (THROWS qualifiedNameList)? methodBody
    ;

// 32
interfaceMethodModifier
    : annotation
    | PUBLIC
    | ABSTRACT
    | DEFAULT
    | STATIC
    | STRICTFP
    ;

// 33
genericInterfaceMethodDeclaration
    : typeParameters interfaceMethodDeclaration
    ;

// 34
variableDeclarators
    : variableDeclarator (',' variableDeclarator)*
    ;

// 35
variableDeclarator
    : variableDeclaratorId ('=' variableInitializer)?
    ;

// 36
variableDeclaratorId
    : IDENTIFIER ('[' ']')*
    ;

// 37
variableInitializer
    : arrayInitializer
    | expression
    ;

// 38
arrayInitializer
    : '{' (variableInitializer (',' variableInitializer)* ','?)? '}'
    ;

// 39
classOrInterfaceType
    : IDENTIFIER typeArguments? ('.' IDENTIFIER typeArguments?)*
    ;

// 40
typeArgument
    : typeType
    | '?' ((EXTENDS | SUPER) typeType)?
    ;

// 41
qualifiedNameList
    : qualifiedName (',' qualifiedName)*
    ;

// 42
formalParameters
    : '(' formalParameterList? ')'
    ;

// 43
formalParameterList
    : formalParameter (',' formalParameter)* (',' lastFormalParameter)?
    | lastFormalParameter
    ;

// 44
formalParameter
    : variableModifier* typeType variableDeclaratorId
    ;

// 45
lastFormalParameter
    : variableModifier* typeType '...' variableDeclaratorId
    ;

// 46
qualifiedName
    : IDENTIFIER ('.' IDENTIFIER)*
    ;

// 47
literal
    : integerLiteral
    | floatLiteral
    | CHAR_LITERAL
    | STRING_LITERAL
    | BOOL_LITERAL
    | NULL_LITERAL
    ;

// 48
integerLiteral
    : DECIMAL_LITERAL
    | HEX_LITERAL
    | OCT_LITERAL
    | BINARY_LITERAL
    ;

// 49
floatLiteral
    : FLOAT_LITERAL
    | HEX_FLOAT_LITERAL
    ;

// 50
annotation
    : '@' qualifiedName ('(' (elementValuePairs | elementValue)? ')')?
    ;

// 51
elementValuePairs
    : elementValuePair (',' elementValuePair)*
    ;

// 52
elementValuePair
    : IDENTIFIER '=' elementValue
    ;

// 53
elementValue
    : expression
    | annotation
    | elementValueArrayInitializer
    ;

// 54
elementValueArrayInitializer
    : '{' (elementValue (',' elementValue)*)? ','? '}'
    ;

// 55
annotationTypeDeclaration
    : '@' INTERFACE IDENTIFIER annotationTypeBody
    ;

// 56
annotationTypeBody
    : '{' annotationTypeElementDeclaration* '}'
    ;

// 57
annotationTypeElementDeclaration
    : modifier* annotationTypeElementRest
    | ';'
    ;

// 58
annotationTypeElementRest
    : typeType annotationMethodOrConstantRest ';'
    | classDeclaration ';'?
    | interfaceDeclaration ';'?
    | enumDeclaration ';'?
    | annotationTypeDeclaration ';'?
    ;

// 59
annotationMethodOrConstantRest
    : annotationMethodRest
    | annotationConstantRest
    ;

// 60
annotationMethodRest
    : IDENTIFIER '(' ')' defaultValue?
    ;

// 61
annotationConstantRest
    : variableDeclarators
    ;

// 62
defaultValue
    : DEFAULT elementValue
    ;

// 63
block
    : '{' blockStatement* '}'
    ;

// 64
blockStatement
    : localVariableDeclaration ';'
    | statement
    | localTypeDeclaration
    ;

// 65
localVariableDeclaration
    : variableModifier* typeType variableDeclarators
    ;

// 66
localTypeDeclaration
    : classOrInterfaceModifier* (classDeclaration | interfaceDeclaration)
    | ';'
    ;

// 67
statement
    : block
    | ASSERT expression (':' expression)? ';'
    | IF parExpression statement (ELSE statement)?
    | FOR '(' forControl ')' statement
    | WHILE parExpression statement
    | DO statement WHILE parExpression ';'
    | TRY block (catchClause+ finallyBlock? | finallyBlock)
    | TRY resourceSpecification block catchClause* finallyBlock?
    | SWITCH parExpression '{' switchBlockStatementGroup* switchLabel* '}'
    | SYNCHRONIZED parExpression block
    | RETURN expression? ';'
    | THROW expression ';'
    | BREAK IDENTIFIER? ';'
    | CONTINUE IDENTIFIER? ';'
    | SEMI
    | expression ';'
    | IDENTIFIER ':' statement
    ;

// 68
catchClause
    : CATCH '(' variableModifier* catchType IDENTIFIER ')' block
    ;

// 69
catchType
    : qualifiedName ('|' qualifiedName)*
    ;

// 70
finallyBlock
    : FINALLY block
    ;

// 71
resourceSpecification
    : '(' resources ';'? ')'
    ;

// 72
resources
    : resource (';' resource)*
    ;

// 73
resource
    : variableModifier* classOrInterfaceType variableDeclaratorId '=' expression
    ;

// 74
switchBlockStatementGroup
    : switchLabel+ blockStatement+
    ;

// 75
switchLabel
    : CASE (expression | IDENTIFIER) ':'
    | DEFAULT ':'
    ;

// 76
forControl
    : enhancedForControl
    | forInit? ';' expression? ';' expressionList?
    ;

// 77
forInit
    : localVariableDeclaration
    | expressionList
    ;

// 78
enhancedForControl
    : variableModifier* typeType variableDeclaratorId ':' expression
    ;

// 79
parExpression
    : '(' expression ')'
    ;

// 80
expressionList
    : expression (',' expression)*
    ;

// 81: this(...) and super(...) parse here, so constructors that call them parse too.
methodCall
    : IDENTIFIER '(' expressionList? ')'
    | THIS '(' expressionList? ')'
    | SUPER '(' expressionList? ')'
    ;

// 82: the order of the alternatives gives the operator precedence (first binds tightest).
expression
    : primary
    | expression '.'
      ( IDENTIFIER
      | methodCall
      | THIS
      | NEW nonWildcardTypeArguments? innerCreator
      | SUPER superSuffix
      | explicitGenericInvocation
      )
    | expression '[' expression ']'
    | methodCall
    | NEW creator
    | '(' typeType ('&' typeType)* ')' expression
    | expression ('++' | '--')
    | ('+' | '-' | '++' | '--') expression
    | ('~' | '!') expression
    | expression ('*' | '/' | '%') expression
    | expression ('+' | '-') expression
    | expression ('<' '<' | '>' '>' '>' | '>' '>') expression
    | expression ('<=' | '>=' | '>' | '<') expression
    | expression INSTANCEOF typeType
    | expression ('==' | '!=') expression
    | expression '&' expression
    | expression '^' expression
    | expression '|' expression
    | expression '&&' expression
    | expression '||' expression
    | <assoc=right> expression '?' expression ':' expression
    | <assoc=right> expression
      ( '=' | '+=' | '-=' | '*=' | '/=' | '&=' | '|=' | '^=' | '>>=' | '>>>=' | '<<=' | '%=' )
      expression
    | lambdaExpression
    | expression '::' typeArguments? IDENTIFIER
    | typeType '::' (typeArguments? IDENTIFIER | NEW)
    | classType '::' typeArguments? NEW
    ;

// 83
lambdaExpression
    : lambdaParameters '->' lambdaBody
    ;

// 84
lambdaParameters
    : IDENTIFIER
    | '(' formalParameterList? ')'
    | '(' IDENTIFIER (',' IDENTIFIER)* ')'
    ;

// 85
lambdaBody
    : expression
    | block
    ;

// 86
primary
    : '(' expression ')'
    | THIS
    | SUPER
    | literal
    | IDENTIFIER
    | typeTypeOrVoid '.' CLASS
    | nonWildcardTypeArguments (explicitGenericInvocationSuffix | THIS arguments)
    ;

// 87
classType
    : (classOrInterfaceType '.')? annotation* IDENTIFIER typeArguments?
    ;

// 88
creator
    : nonWildcardTypeArguments createdName classCreatorRest
    | createdName (arrayCreatorRest | classCreatorRest)
    ;

// 89
createdName
    : IDENTIFIER typeArgumentsOrDiamond? ('.' IDENTIFIER typeArgumentsOrDiamond?)*
    | primitiveType
    ;

// 90
innerCreator
    : IDENTIFIER nonWildcardTypeArgumentsOrDiamond? classCreatorRest
    ;

// 91
arrayCreatorRest
    : '[' ( ']' ('[' ']')* arrayInitializer
          | expression ']' ('[' expression ']')* ('[' ']')*
          )
    ;

// 92
classCreatorRest
    : arguments classBody?
    ;

// 93
explicitGenericInvocation
    : nonWildcardTypeArguments explicitGenericInvocationSuffix
    ;

// 94
typeArgumentsOrDiamond
    : '<' '>'
    | typeArguments
    ;

// 95
nonWildcardTypeArgumentsOrDiamond
    : '<' '>'
    | nonWildcardTypeArguments
    ;

// 96
nonWildcardTypeArguments
    : '<' typeList '>'
    ;

// 97
typeList
    : typeType (',' typeType)*
    ;

// 98
typeType
    : annotation? (classOrInterfaceType | primitiveType) ('[' ']')*
    ;

// 99
primitiveType
    : BOOLEAN
    | CHAR
    | BYTE
    | SHORT
    | INT
    | LONG
    | FLOAT
    | DOUBLE
    ;

// 100
typeArguments
    : '<' typeArgument (',' typeArgument)* '>'
    ;

// 101
superSuffix
    : arguments
    | '.' IDENTIFIER arguments?
    ;

// 102
explicitGenericInvocationSuffix
    : SUPER superSuffix
    | IDENTIFIER arguments
    ;

// 103
arguments
    : '(' expressionList? ')'
    ;
